/*
 * Plays the House through Game. Each test continues a quest as "Test", sends keys as the window
 * would, paints, and then checks either the colour at a tile's centre against the matching
 * placeholder GIF or the strings drawn. Between them the tests cover walls, doors opened with D,
 * the stairs, the status and items boxes, restarting from the menu, and JarResources.
 */
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * Jobs in the House and its basement, and the menu and resources they rest on. The House's
 * origin is (200, 100), so tile (x, y) is drawn at (200 + 25x, 100 + 25y); the hero starts by the
 * bed at (1, 5).
 */
public class HouseTest
{
  @Test
  public void aWallBlocksTheStepButTurnsTheHero() throws Exception
  {
    Game game = Game.continued();
    game.draw();
    // The bed-side tile (1, 5) is drawn at (225, 225).
    assertEquals( Game.colour( "chars/hero1 front" ), game.at( 225, 225 ) );

    // The step fails, but the hero now faces left and still stands at (225, 225).
    game.press( VK_LEFT ); // a wall at (0, 5)
    game.draw();
    assertEquals( Game.colour( "chars/hero1 left" ), game.at( 225, 225 ) );

    game.press( VK_UP );
    game.draw();
    assertEquals( Game.colour( "chars/hero1 back" ), game.at( 225, 200 ) );
    // The tile the hero left now shows bare floor.
    assertEquals( Game.colour( "backs/floor3" ), game.at( 225, 225 ) );
  }

  @Test
  public void dOpensADoorOnlyWhenFacingIt() throws Exception
  {
    Game game = Game.continued();
    // To (6, 4), facing down, beside the inner door at (7, 4).
    game.press( VK_UP, VK_UP, VK_RIGHT, VK_UP, VK_UP, VK_RIGHT, VK_RIGHT, VK_RIGHT, VK_RIGHT,
                VK_DOWN, VK_DOWN, VK_DOWN, VK_D, VK_RIGHT );
    game.draw();
    assertEquals( Game.colour( "chars/hero1 right" ), game.at( 350, 200 ) );
    assertEquals( Game.colour( "backs/door1" ), game.at( 375, 200 ) );

    // Facing the door, D opens it, and RIGHT now steps onto (7, 4), drawn at (375, 200).
    game.press( VK_D, VK_RIGHT );
    game.draw();
    assertEquals( Game.colour( "chars/hero1 right" ), game.at( 375, 200 ) );

    // The front door at (6, 7), from (6, 6) facing down, opens onto nothing drawn.
    game.press( VK_LEFT, VK_DOWN, VK_DOWN, VK_DOWN );
    game.draw();
    assertEquals( Game.colour( "backs/door1" ), game.at( 350, 275 ) );
    game.press( VK_D );
    game.draw();
    // 0 is black, the untouched background.
    assertEquals( 0, game.at( 350, 275 ) );
  }

  @Test
  public void theStairsLeadDownAndBackUp() throws Exception
  {
    Game game = Game.continued();
    game.enter( VK_UP, VK_UP, VK_RIGHT, VK_UP, VK_UP, VK_RIGHT, VK_RIGHT, VK_RIGHT, VK_RIGHT,
                VK_RIGHT, VK_RIGHT, VK_RIGHT, VK_RIGHT );
    // The basement's stair tile (1, 1) is drawn at (225, 125), and the floor tile (2, 2) at (250,
    // 150).
    game.draw(); // the basement, its stair tile at (1, 1)
    assertEquals( Game.colour( "chars/hero1 right" ), game.at( 225, 125 ) );
    assertEquals( Game.colour( "backs/floor5" ), game.at( 250, 150 ) );

    game.press( VK_DOWN );
    // After a step down to (1, 2), UP steps back onto the stair and leads up.
    game.enter( VK_UP );
    game.draw(); // the House's stair tile at (10, 1)
    // (10, 1) is drawn at (450, 125), and (1, 1) is plain floor in the House.
    assertEquals( Game.colour( "chars/hero1 back" ), game.at( 450, 125 ) );
    assertEquals( Game.colour( "backs/floor3" ), game.at( 225, 125 ) );
  }

  @Test
  public void statusAndItemsBoxesCloseOnAnotherKey() throws Exception
  {
    Game game = Game.continued();
    game.press( VK_S );
    game.draw();
    assertTrue( game.texts.contains( "STATUS" ) );
    assertTrue( game.texts.contains( "NAME: Test" ) );

    game.press( VK_I );
    game.draw();
    assertTrue( game.texts.contains( "ITEMS" ) );
    // Opening the items box replaces the status box.
    assertFalse( game.texts.contains( "STATUS" ) );

    game.press( VK_D );
    game.draw();
    // Once closed, no box is drawn, so no strings are drawn at all.
    assertTrue( game.texts.isEmpty() );
  }

  @Test
  public void restartShowsTheIntroAndANewQuestStartsAfresh() throws Exception
  {
    Game game = Game.continued();
    // The hero moves off the bed tile, so the check after restarting shows whether the position
    // was kept.
    game.press( VK_UP );

    // The menu bar is built without a frame or status bar; the first item of its first menu
    // restarts the game.
    RPGMenuBar menuBar = new RPGMenuBar( null, null, game.dispPanel, game.ctrlPanel );
    menuBar.getMenu( 0 ).getItem( 0 ).doClick();
    assertFalse( game.dispPanel.isGameOn() );
    game.draw();
    assertTrue( game.texts.toString(), game.texts.contains( "> NEW QUEST" ) );

    game.press( VK_DOWN, VK_ENTER );
    game.draw();
    // Continuing again puts the hero back by the bed, so the earlier step was not kept.
    assertEquals( Game.colour( "chars/hero1 front" ), game.at( 225, 225 ) );
  }

  @Test
  public void jarResourcesReadsAnEntryOrGivesNull() throws Exception
  {
    // The relative path means the test must run from the folder that holds images.jar.
    JarResources jarResources = new JarResources( "images.jar" );
    BufferedImage wall = ImageIO.read(
      new ByteArrayInputStream( jarResources.getResource( "img/backs/wall2.gif" ) ) );
    assertEquals( Land.BLOCK_SIZE, wall.getWidth() );
    // A name the jar does not hold gives null rather than an exception.
    assertNull( jarResources.getResource( "img/backs/none.gif" ) );
  }
}
