import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The outdoor areas scroll: the hero is always drawn mid-view, on the tile at (350, 200), and the
 * tiles around it tell where it is.
 */
public class OutdoorTest
{
  /** Out of the House's front door into the village, facing down below its door. */
  private static Game inVillage() throws Exception
  {
    Game game = Game.continued();
    game.press( VK_UP, VK_UP, VK_RIGHT, VK_UP, VK_UP, VK_RIGHT, VK_RIGHT, VK_RIGHT, VK_RIGHT,
                VK_DOWN, VK_DOWN, VK_DOWN, VK_DOWN, VK_DOWN, VK_D );
    game.enter( VK_DOWN );
    return game;
  }

  @Test
  public void theFrontDoorLeadsIntoTheVillageWhereTalkingToNobodyOpensNoBox() throws Exception
  {
    Game game = inVillage();
    game.draw();
    assertEquals( Game.colour( "chars/hero1 front" ), game.at( 350, 200 ) );
    assertEquals( Game.colour( "backs/door1" ), game.at( 350, 175 ) );
    assertEquals( Game.colour( "backs/grass1" ), game.at( 325, 200 ) );

    game.press( VK_T );
    game.draw();
    assertTrue( game.texts.toString(), game.texts.isEmpty() );
  }

  @Test
  public void theMarketIsEnteredAndLeftAtEntrance3() throws Exception
  {
    Game game = inVillage();
    game.press( VK_DOWN );
    for ( int i = 0; i < 14; i++ )
      game.press( VK_RIGHT );
    game.press( VK_UP, VK_UP );
    game.enter( VK_LEFT );

    game.press( VK_LEFT, VK_LEFT, VK_UP, VK_UP, VK_LEFT, VK_T ); // Eileen stands at (1, 2)
    game.draw();
    assertTrue( game.texts.toString(), game.texts.contains(
      "You should sell some of your pots in Wilhelm to get some money." ) );

    game.press( VK_DOWN, VK_DOWN, VK_RIGHT, VK_RIGHT );
    game.enter( VK_RIGHT );
    game.draw(); // outside the market's door, on its east side
    assertEquals( Game.colour( "chars/hero1 right" ), game.at( 350, 200 ) );
    assertEquals( Game.colour( "backs/door1" ), game.at( 325, 200 ) );
  }

  @Test
  public void theRoadsLeadToWilhelmWhereLyleBlocksTheWayAndTalks() throws Exception
  {
    Game game = inVillage();
    game.press( VK_DOWN, VK_LEFT, VK_LEFT, VK_LEFT );
    game.enter( VK_LEFT );
    game.draw(); // the Island, west of the village's gate
    assertEquals( Game.colour( "backs/town1" ), game.at( 375, 200 ) );

    game.press( VK_LEFT, VK_UP, VK_UP, VK_RIGHT, VK_RIGHT, VK_RIGHT );
    game.enter( VK_UP );
    game.press( VK_UP, VK_UP ); // Lyle stands at (7, 4), two tiles north of the gate
    game.draw();
    assertEquals( Game.colour( "chars/citizen1 front" ), game.at( 350, 175 ) );
    game.press( VK_T );
    game.draw();
    assertTrue( game.texts.toString(),
                game.texts.contains( "Welcome to the commercial port city of Wilhelm." ) );

    game.press( VK_DOWN );
    game.enter( VK_DOWN );
    game.draw(); // outside Wilhelm's gate
    assertEquals( Game.colour( "backs/city1" ), game.at( 350, 175 ) );

    game.press( VK_RIGHT, VK_RIGHT, VK_RIGHT, VK_RIGHT, VK_DOWN, VK_DOWN, VK_LEFT, VK_LEFT,
                VK_LEFT );
    game.enter( VK_LEFT );
    game.draw(); // the village's east road, the market door two rows up and one to the west
    assertEquals( Game.colour( "chars/hero1 left" ), game.at( 350, 200 ) );
    assertEquals( Game.colour( "backs/door1" ), game.at( 325, 150 ) );
  }

  @Test
  public void theVillagersWanderByTheTimer() throws Exception
  {
    Game game = inVillage();
    game.draw();
    Set<Integer> before = villagerTiles( game );
    assertEquals( 2, before.size() );

    Thread.sleep( 2 * DispPanel.DELAY2 + 500 );
    game.draw();
    assertNotEquals( before, villagerTiles( game ) );
  }

  private static Set<Integer> villagerTiles( Game game ) throws Exception
  {
    Set<Integer> colours = new HashSet<>();
    for ( String facing : new String[] { "left", "back", "right", "front" } )
      colours.add( Game.colour( "chars/villager1 " + facing ) );

    Set<Integer> tiles = new HashSet<>();
    for ( int y = 0; y < game.image.getHeight(); y += Land.BLOCK_SIZE )
      for ( int x = 0; x < game.image.getWidth(); x += Land.BLOCK_SIZE )
        if ( colours.contains( game.at( x, y ) ) )
          tiles.add( y * game.image.getWidth() + x );
    return tiles;
  }
}
