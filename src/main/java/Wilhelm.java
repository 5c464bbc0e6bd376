import java.awt.Point;

import javax.swing.JPanel;

/**
 * The port city of Wilhelm, walled, with the sea to the north and one gate to the south. Lyle
 * wanders its streets.
 */
class Wilhelm extends OutdoorArea
{
  /**
   * Only entrance code: just inside the gate.
   */
  public static final int GATE = 0;

  private static final int STONE      = 0;
  private static final int WALL       = 1;
  private static final int TREE       = 2;
  private static final int WATER      = 3;
  private static final int GATE_TILE  = 4;

  private static final String tileNames[] =
    { "stone1", "wall2", "tree1", "water1", "door1" };
  private static final int    tileKinds[] =
    { OPEN, BLOCKED, BLOCKED, BLOCKED, EXIT };

  /**
   * The gate is at [7][7], in the south wall.
   */
  private static final int imageArr[][] =
  {
    { WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER, WATER,
      WATER, WATER, WATER },
    { WALL, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE,
      STONE, STONE, WALL },
    { WALL, STONE, WALL, WALL, WALL, STONE, STONE, STONE, STONE, STONE, WALL, WALL, WALL, STONE,
      STONE, WALL },
    { WALL, STONE, WALL, WALL, WALL, STONE, STONE, STONE, STONE, STONE, WALL, WALL, WALL, STONE,
      STONE, WALL },
    { WALL, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE,
      STONE, STONE, WALL },
    { WALL, STONE, TREE, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE, TREE, STONE,
      STONE, WALL },
    { WALL, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE, STONE,
      STONE, STONE, WALL },
    { WALL, WALL, WALL, WALL, WALL, WALL, WALL, GATE_TILE, WALL, WALL, WALL, WALL, WALL, WALL, WALL,
      WALL }
  };

  public Wilhelm( Land land, JPanel dispPanel, int entrance )
  {
    super( land, dispPanel, entrance, imageArr, tileNames, tileKinds );

    // Land.WILHELM with this name selects his line in Dialog.showTalkDialog.
    Character charac = new Character( 7, 4, "citizen1", Land.WILHELM, dispPanel );
    charac.setName( "Lyle" );
    altCharArr.add( charac );
  }

  public Point getInitPos()
  {
    return new Point( 7, 6 );
  }

  protected void leave( int tile )
  {
    land.changeEnv( Land.OUTSIDE_WILHELM, Island.OUTSIDE_GATE );
  }
}
