/*
 * Builds the village as a 20-column, 13-row grid of tile codes and hands it to OutdoorArea, along
 * with each code's GIF name and tile kind; OutdoorArea loads the tiles and scrolls them. The
 * constructor also puts two wandering villagers into altCharArr. getInitPos turns the entrance
 * code into the hero's first tile, and OutdoorArea's constructor reads that tile to set the view
 * origin. leave maps whichever exit tile the hero steps on to a Land.changeEnv call that names the
 * next area and its entrance code.
 */
import java.awt.Point;

import javax.swing.JPanel;

/**
 * The village of Barren Road: the hero's house, the market, and roads west and east onto the
 * Island. Frank and Merv wander here.
 */
class HomeVillage extends OutdoorArea
{
  /**
   * Entrance codes: outside the house's front door, at the west and east road exits, and outside
   * the market's door.
   */
  public static final int HOUSE     = 0;
  public static final int WEST_ROAD = 1;
  public static final int EAST_ROAD = 2;
  public static final int MARKET    = 3;

  /**
   * Tile codes are indexes into tileNames and tileKinds, so both arrays must keep this order:
   * MARKET_DOOR (5), for example, draws "door1" and is an EXIT.
   */
  private static final int GRASS       = 0;
  private static final int ROAD        = 1;
  private static final int TREE        = 2;
  private static final int WALL        = 3;
  private static final int HOUSE_DOOR  = 4;
  private static final int MARKET_DOOR = 5;
  private static final int WEST_EXIT   = 6;
  private static final int EAST_EXIT   = 7;

  /**
   * Several codes share one GIF: both doors use door1, and ROAD and both exits use road1. Only the
   * code tells them apart, and leave relies on it.
   */
  private static final String tileNames[] =
    { "grass1", "road1", "tree1", "wall2", "door1", "door1", "road1", "road1" };
  /**
   * The two road exits look like road but are EXIT, so isMoveOK lets only the hero onto them and
   * move calls leave there.
   */
  private static final int    tileKinds[] =
    { OPEN, OPEN, BLOCKED, BLOCKED, EXIT, EXIT, EXIT, EXIT };

  /**
   * The house (front door at [4][4]) and the market (door on its east wall at [4][17]) stand north
   * of the road; the road's ends at [6][0] and [6][19] lead out.
   */
  private static final int imageArr[][] =
  {
    { TREE, TREE, TREE, TREE, TREE, TREE, TREE, TREE, TREE, TREE, TREE, TREE, TREE, TREE, TREE,
      TREE, TREE, TREE, TREE, TREE },
    { TREE, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS,
      GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, TREE },
    { TREE, GRASS, WALL, WALL, WALL, WALL, GRASS, GRASS, GRASS, TREE, TREE, GRASS, GRASS, GRASS,
      WALL, WALL, WALL, WALL, GRASS, TREE },
    { TREE, GRASS, WALL, WALL, WALL, WALL, GRASS, GRASS, GRASS, TREE, TREE, GRASS, GRASS, GRASS,
      WALL, WALL, WALL, WALL, GRASS, TREE },
    { TREE, GRASS, WALL, WALL, HOUSE_DOOR, WALL, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS,
      GRASS, WALL, WALL, WALL, MARKET_DOOR, ROAD, TREE },
    { TREE, GRASS, GRASS, GRASS, ROAD, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS,
      GRASS, WALL, WALL, WALL, WALL, ROAD, TREE },
    { WEST_EXIT, ROAD, ROAD, ROAD, ROAD, ROAD, ROAD, ROAD, ROAD, ROAD, ROAD, ROAD, ROAD, ROAD, ROAD,
      ROAD, ROAD, ROAD, ROAD, EAST_EXIT },
    { TREE, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS,
      GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, TREE },
    { TREE, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, TREE, TREE, GRASS, GRASS, GRASS, GRASS, TREE,
      TREE, GRASS, GRASS, GRASS, GRASS, TREE },
    { TREE, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, TREE, TREE, GRASS, GRASS, GRASS, GRASS, TREE,
      TREE, GRASS, GRASS, GRASS, GRASS, TREE },
    { TREE, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS,
      GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, TREE },
    { TREE, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS,
      GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, TREE },
    { TREE, TREE, TREE, TREE, TREE, TREE, TREE, TREE, TREE, TREE, TREE, TREE, TREE, TREE, TREE,
      TREE, TREE, TREE, TREE, TREE }
  };

  public HomeVillage( Land land, JPanel dispPanel, int entrance )
  {
    // OutdoorArea's constructor loads the tiles and calls getInitPos. It stores entrance before
    // that call, so the switch below sees the right code.
    super( land, dispPanel, entrance, imageArr, tileNames, tileKinds );

    // Land.HOME_VILLAGE with these names selects their lines in Dialog.showTalkDialog.
    Character charac = new Character( 5, 10, "villager1", Land.HOME_VILLAGE, dispPanel );
    charac.setName( "Frank" );
    altCharArr.add( charac );

    // Both villagers start on open grass in row 10, at columns 5 and 15. The variable can be
    // reused because the first Character is already in the list.
    charac = new Character( 15, 10, "villager1", Land.HOME_VILLAGE, dispPanel );
    charac.setName( "Merv" );
    altCharArr.add( charac );
  }

  /**
   * Each start is an open tile beside the tile that leads here, so the hero never starts on an
   * exit. WEST_ROAD gives (1, 6), just east of the exit at (0, 6). MARKET gives (18, 4), the road
   * just east of the door at (17, 4). Any other code falls through to (4, 5), below the house door
   * at (4, 4).
   */
  public Point getInitPos()
  {
    if ( entrance == WEST_ROAD )
      return new Point( 1, 6 );
    else if ( entrance == EAST_ROAD )
      return new Point( 18, 6 );
    else if ( entrance == MARKET )
      return new Point( 18, 4 );
    else // HOUSE
      return new Point( 4, 5 );
  }

  /**
   * Only EXIT tiles reach this method. The four branches cover every EXIT code in tileKinds, so
   * each exit changes the area.
   */
  protected void leave( int tile )
  {
    if ( tile == HOUSE_DOOR )
      land.changeEnv( Land.HOUSE, House.FRONT_DOOR );
    else if ( tile == MARKET_DOOR )
      land.changeEnv( Land.BARREN_ROAD_MARKET, BarrenRoadMarket.ENTRANCE );
    else if ( tile == WEST_EXIT )
      land.changeEnv( Land.WEST_BARREN_ROAD, Island.WEST_ROAD );
    else if ( tile == EAST_EXIT )
      land.changeEnv( Land.EAST_BARREN_ROAD, Island.EAST_ROAD );
  }
}
