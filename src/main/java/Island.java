import java.awt.Point;

import javax.swing.JPanel;

/**
 * The island around Barren Road, one map for the areas WEST_BARREN_ROAD, EAST_BARREN_ROAD and
 * OUTSIDE_WILHELM: the entrance code says where the hero appears. The village's west and east
 * gates lead back into it, and the city tile into Wilhelm. Nobody else is here.
 */
class Island extends OutdoorArea
{
  /**
   * Entrance codes: beside the village's west gate, beside its east gate, outside Wilhelm's gate.
   */
  public static final int WEST_ROAD    = 0;
  public static final int EAST_ROAD    = 1;
  public static final int OUTSIDE_GATE = 2;

  private static final int WATER        = 0;
  private static final int GRASS        = 1;
  private static final int ROAD         = 2;
  private static final int TREE         = 3;
  private static final int VILLAGE_WEST = 4;
  private static final int VILLAGE_EAST = 5;
  private static final int CITY         = 6;

  private static final String tileNames[] =
    { "water1", "grass1", "road1", "tree1", "town1", "town1", "city1" };
  private static final int    tileKinds[] =
    { BLOCKED, OPEN, OPEN, BLOCKED, EXIT, EXIT, EXIT };

  /**
   * The village's two gates at [4][5] and [4][6], Wilhelm at [1][6], a road around between them.
   */
  private static final int imageArr[][] =
  {
    { WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER,
      WATER },
    { WATER, WATER, GRASS, GRASS, GRASS, GRASS, CITY, GRASS, GRASS, GRASS, GRASS, GRASS, WATER,
      WATER },
    { WATER, GRASS, GRASS, ROAD, ROAD, ROAD, ROAD, ROAD, ROAD, ROAD, ROAD, GRASS, GRASS, WATER },
    { WATER, GRASS, TREE, ROAD, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, ROAD, TREE, GRASS, WATER },
    { WATER, GRASS, GRASS, ROAD, ROAD, VILLAGE_WEST, VILLAGE_EAST, ROAD, ROAD, ROAD, ROAD, GRASS,
      GRASS, WATER },
    { WATER, WATER, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, GRASS, WATER,
      WATER },
    { WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER,
      WATER }
  };

  public Island( Land land, JPanel dispPanel, int entrance )
  {
    super( land, dispPanel, entrance, imageArr, tileNames, tileKinds );
  }

  public Point getInitPos()
  {
    if ( entrance == EAST_ROAD )
      return new Point( 7, 4 );
    else if ( entrance == OUTSIDE_GATE )
      return new Point( 6, 2 );
    else // WEST_ROAD
      return new Point( 4, 4 );
  }

  protected void leave( int tile )
  {
    if ( tile == VILLAGE_WEST )
      land.changeEnv( Land.HOME_VILLAGE, HomeVillage.WEST_ROAD );
    else if ( tile == VILLAGE_EAST )
      land.changeEnv( Land.HOME_VILLAGE, HomeVillage.EAST_ROAD );
    else if ( tile == CITY )
      land.changeEnv( Land.WILHELM, Wilhelm.GATE );
  }
}
