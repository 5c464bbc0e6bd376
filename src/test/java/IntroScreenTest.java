/*
 * Checks the intro through Game, which hands keys on exactly as the window does: typing and
 * erasing a name, picking a job, refusing an empty name, and continuing as "Test".
 */
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The intro screen, through DispPanel.handleKeyPress as the window hands keys on.
 */
public class IntroScreenTest
{
  @Test
  public void aNewQuestTakesTheTypedNameAndTheJob() throws Exception
  {
    Game game = new Game();
    // ENTER moves to NAME. O, L, X and BACK SPACE leave "OL", then A gives "OLA". ENTER moves to
    // JOB, and RIGHT picks job 2, but no quest is on yet.
    game.press( VK_ENTER, VK_O, VK_L, VK_X, VK_BACK_SPACE, VK_A, VK_ENTER, VK_RIGHT );
    assertFalse( game.dispPanel.isGameOn() );

    // ENTER begins the quest, and S opens the status box that shows the name.
    game.press( VK_ENTER, VK_S );
    assertTrue( game.dispPanel.isGameOn() );
    game.draw();
    assertTrue( game.texts.contains( "NAME: OLA" ) );
    // Job 2 uses the "hero2" images, shown at the bed-side start.
    assertEquals( Game.colour( "chars/hero2 front" ), game.at( 225, 225 ) );
  }

  @Test
  public void enterOnAnEmptyNameBeginsNothing() throws Exception
  {
    Game game = new Game();
    // The first ENTER moves to NAME; the other two are refused while the name is empty.
    game.press( VK_ENTER, VK_ENTER, VK_ENTER );
    assertFalse( game.dispPanel.isGameOn() );
    game.draw();
    assertTrue( game.texts.contains( "NAME OF YOUR HERO: _" ) );
  }

  @Test
  public void continueQuestStartsAsTest() throws Exception
  {
    Game game = Game.continued();
    assertTrue( game.dispPanel.isGameOn() );
    game.press( VK_S );
    game.draw();
    assertTrue( game.texts.contains( "NAME: Test" ) );
  }
}
