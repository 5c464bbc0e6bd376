/*
 * Models the ground floor of the house as a grid of tile codes that Land draws, checks moves
 * against and sends key presses to. The constructor loads the tile images from images.jar and
 * waits for them, and the entrance code decides where getInitPos puts the hero. isMoveOK lets
 * characters onto floor, stair or cleared cells only. move sends the hero down to the basement or
 * out to the village when he steps onto a stair or a cleared cell, and doKeyPress rewrites cells
 * to open doors. Because the grid is an instance field, each new House starts with its doors
 * closed.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JPanel;

class House extends Environment
{
  /**
   * Entrance codes taken by the constructor; HouseBasement passes STAIRS when the hero climbs back
   * up.
   */
  public static final int BED         = 0;
  public static final int FRONT_DOOR  = 1;
  public static final int STAIRS      = 2;

  /**
   * Tile codes stored in imageArr; NONE is walkable but draws nothing, and it is what the opened
   * front door becomes.
   */
  private static final int NONE    = 0;
  private static final int FLOOR   = 1;
  private static final int WALL    = 2;
  private static final int DOOR    = 3;
  private static final int STAIR   = 4;
  private static final int BED1    = 5;
  private static final int BED2    = 6;

  private Image            floor;
  private Image            wall;
  private Image            door;
  private Image            stair;
  private Image            bed1;
  private Image            bed2;
  /**
   * Indexed imageArr[row][column], that is [y][x], with 8 rows of 12 columns; row 7 column 6 is
   * the front door and row 4 column 7 the inner door.
   */
  private int              imageArr[][] =
  {
    { WALL, WALL, WALL, WALL, WALL, WALL, WALL, WALL, WALL, WALL, WALL, WALL },
    { WALL, FLOOR, FLOOR, FLOOR, FLOOR, FLOOR, FLOOR, FLOOR, FLOOR, FLOOR, STAIR,
      WALL },
    { WALL, WALL, FLOOR, WALL, WALL, WALL, FLOOR, WALL, WALL, WALL, WALL, WALL },
    { WALL, FLOOR, FLOOR, FLOOR, FLOOR, WALL, FLOOR, WALL, FLOOR, FLOOR, FLOOR, WALL },
    { WALL, FLOOR, FLOOR, FLOOR, FLOOR, WALL, FLOOR, DOOR, FLOOR, FLOOR, FLOOR, WALL},
    { WALL, FLOOR, FLOOR, FLOOR, FLOOR, WALL, FLOOR, WALL, FLOOR, FLOOR, FLOOR, WALL },
    { WALL, BED1, BED2, FLOOR, FLOOR, WALL, FLOOR, WALL, FLOOR, FLOOR, FLOOR, WALL },
    { WALL, WALL, WALL, WALL, WALL, WALL, DOOR, WALL, WALL, WALL, WALL, WALL }
  };

  private JPanel           dispPanel;
  private Land             land;
  private int              entrance;

  public House( Land land, JPanel dispPanel, int entrance )
  {
    this.land = land;
    this.dispPanel = dispPanel;
    this.entrance = entrance;

    // All six images are registered under id 0 and waited for together, so the first paint has
    // complete tiles.
    MediaTracker mt =  new MediaTracker( dispPanel );
    File         imagesFile = new File( "images.jar" );

    JarResources jarResources = new JarResources( imagesFile.getAbsolutePath() );

    floor  = Toolkit.getDefaultToolkit().createImage(
             jarResources.getResource( "img/backs/floor3.gif" ) );
    wall   = Toolkit.getDefaultToolkit().createImage(
             jarResources.getResource( "img/backs/wall2.gif" ) );
    door   = Toolkit.getDefaultToolkit().createImage(
             jarResources.getResource( "img/backs/door1.gif" ) );
    stair  = Toolkit.getDefaultToolkit().createImage(
             jarResources.getResource( "img/backs/stair1.gif" ) );
    bed1   = Toolkit.getDefaultToolkit().createImage(
             jarResources.getResource( "img/backs/bed1a.gif" ) );
    bed2   = Toolkit.getDefaultToolkit().createImage(
             jarResources.getResource( "img/backs/bed1b.gif" ) );

    mt.addImage( floor,  0 );
    mt.addImage( wall,   0 );
    mt.addImage( door,   0 );
    mt.addImage( stair,  0 );
    mt.addImage( bed1,   0 );
    mt.addImage( bed2,   0 );

    try
    {
      mt.waitForAll();
    }
    catch ( Exception e )
    {
    }

    AREA_WIDTH  = 5;
    AREA_HEIGHT = 6;

    // Cell (x, y) is drawn at x * BLOCK_SIZE + X0, y * BLOCK_SIZE + Y0, so with BLOCK_SIZE 25 cell
    // (7, 4) lands at pixel (375, 200).
    X0 = 200;
    Y0 = 100;
  }

  public ArrayList getAltChars()
  {
    return new ArrayList();
  }

  /**
   * Each start cell is walkable and sits at its entrance: (1, 5) is the floor above the first bed
   * cell, (6, 6) the cell inside the front door, (10, 1) the stair itself; any code other than BED
   * or FRONT_DOOR falls through to the stairs.
   */
  public Point getInitPos()
  {
    if ( entrance == BED )
      return new Point( 1, 5 );
    else if ( entrance == FRONT_DOOR )
      return new Point( 6, 6 );
    else // STAIRS
      return new Point( 10, 1 );
  }

  public void drawBack( Graphics g )
  {
    // NONE cells match no branch and are left undrawn.
    for( int i = 0; i < imageArr.length; i++ ) // Row
    {
      for ( int j = 0; j < imageArr[ i ].length; j++ ) // Col
      {
        if ( imageArr[ i ][ j ] == WALL )
          g.drawImage( wall, j * Land.BLOCK_SIZE + X0,  i * Land.BLOCK_SIZE + Y0,
                         dispPanel );
        else if ( imageArr[ i ][ j ] == FLOOR )
          g.drawImage( floor, j * Land.BLOCK_SIZE + X0,  i * Land.BLOCK_SIZE + Y0,
                       dispPanel );
        else if ( imageArr[ i ][ j ] == DOOR )
          g.drawImage( door, j * Land.BLOCK_SIZE + X0,  i * Land.BLOCK_SIZE + Y0,
                       dispPanel );
        else if ( imageArr[ i ][ j ] == STAIR )
        {
          // Stair and bed images are layered over a floor tile drawn first in the same cell.
          g.drawImage( floor, j * Land.BLOCK_SIZE + X0,  i * Land.BLOCK_SIZE + Y0,
                       dispPanel );
          g.drawImage( stair, j * Land.BLOCK_SIZE + X0,  i * Land.BLOCK_SIZE + Y0,
                       dispPanel );
        }
        else if ( imageArr[ i ][ j ] == BED1 )
        {
          g.drawImage( floor, j * Land.BLOCK_SIZE + X0,  i * Land.BLOCK_SIZE + Y0,
                       dispPanel );
          g.drawImage( bed1, j * Land.BLOCK_SIZE + X0,  i * Land.BLOCK_SIZE + Y0,
                       dispPanel );
        }
        else if ( imageArr[ i ][ j ] == BED2 )
        {
          g.drawImage( floor, j * Land.BLOCK_SIZE + X0,  i * Land.BLOCK_SIZE + Y0,
                       dispPanel );
          g.drawImage( bed2, j * Land.BLOCK_SIZE + X0,  i * Land.BLOCK_SIZE + Y0,
                       dispPanel );
        }
      }
    }
  }

  public boolean isBackStatic()
  {
    return true;
  }

  /**
   * A target passes when it is within the 12 columns and 8 rows and holds FLOOR, NONE or STAIR;
   * walls, doors and both bed cells block.
   */
  public boolean isMoveOK( int x, int y, int type, ArrayList mainCharArr,
                           ArrayList altCharArr )
  {
    if ( y < imageArr.length && x < imageArr[ 0 ].length &&
       ( imageArr[ y ][ x ] == FLOOR || imageArr[ y ][ x ] == NONE ||
         imageArr[ y ][ x ] == STAIR ) )
      return true;
    else
      return false;
  }

  /**
   * Land calls this after the hero has stepped onto (xPos, yPos); changeEnv only schedules the
   * switch.
   */
  public void move( int xPos, int yPos, int xDelta, int yDelta )
  {
    if ( imageArr[ yPos ][ xPos ] == NONE )
      land.changeEnv( Land.HOME_VILLAGE, 0 );
    else if ( imageArr[ yPos ][ xPos ] == STAIR )
      land.changeEnv( Land.HOUSE_BASEMENT, 0 );
  }

  public boolean doKeyPress( int keyCode, ArrayList mainCharArr,
                             ArrayList altCharArr )
  {
    Character hero = (Character)mainCharArr.get( 0 );
    int heroX = hero.getX();
    int heroY = hero.getY();
    
    // D works only beside a door and facing it: at (6, 6) facing down, the front door at row 7
    // becomes NONE, which is walkable and leads outside; at (6, 4) facing right, the inner door at
    // column 7 becomes floor.
    if ( keyCode == KeyEvent.VK_D )  // use door
    {
      if ( heroX == 6 && heroY == 6 && hero.getDir() == Land.DOWN )
      {
        imageArr[ 7 ][ 6 ] = NONE;
        return true;
      }
      else if ( heroX == 6 && heroY == 4 && hero.getDir() == Land.RIGHT )
      {
        imageArr[ 4 ][ 7 ] = FLOOR;
        return true;
      }
    }
    
    // Any other key, or D away from a door, is reported as not handled.
    return false;
  }
}
