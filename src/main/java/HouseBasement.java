/*
 * Models the basement below the house as a 5-by-5 grid with one stair back up. It loads its three
 * tile images from images.jar as House does and always puts the hero on the stair cell. When the
 * hero steps back onto that stair, it sends him upstairs.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JPanel;

class HouseBasement extends Environment
{
  /**
   * The only entrance code; the constructor stores it, but getInitPos ignores it.
   */
  public static final int STAIRS = 0;

  /**
   * These share names with House's tile codes but not every number (STAIR is 3 here), so codes
   * from one grid mean something else in the other.
   */
  private static final int NONE    = 0;
  private static final int FLOOR   = 1;
  private static final int WALL    = 2;
  private static final int STAIR   = 3;

  private Image            floor;
  private Image            wall;
  private Image            stair;
  /**
   * Indexed [row][column]; the stair is at row 1 column 1.
   */
  private int              imageArr[][] =
  {
    { WALL, WALL, WALL, WALL, NONE },
    { WALL, STAIR, FLOOR, WALL, WALL },
    { WALL, FLOOR, FLOOR, FLOOR, WALL },
    { WALL, FLOOR, FLOOR, FLOOR, WALL },
    { WALL, WALL, WALL, WALL, WALL }
  };

  private JPanel           dispPanel;
  private Land             land;
  private int              entrance;

  public HouseBasement( Land land, JPanel dispPanel, int entrance )
  {
    this.land = land;
    this.dispPanel = dispPanel;
    this.entrance = entrance;

    MediaTracker mt =  new MediaTracker( dispPanel );
    File         imagesFile = new File( "images.jar" );

    JarResources jarResources = new JarResources( imagesFile.getAbsolutePath() );

    floor  = Toolkit.getDefaultToolkit().createImage(
             jarResources.getResource( "img/backs/floor5.gif" ) );
    wall  = Toolkit.getDefaultToolkit().createImage(
             jarResources.getResource( "img/backs/wall2.gif" ) );
    stair  = Toolkit.getDefaultToolkit().createImage(
             jarResources.getResource( "img/backs/stair2.gif" ) );

    mt.addImage( floor,  0 );
    mt.addImage( wall,   0 );
    mt.addImage( stair,  0 );

    try
    {
      mt.waitForAll();
    }
    catch ( Exception e )
    {
    }

    X0 = 200;
    Y0 = 100;
  }

  public ArrayList getAltChars()
  {
    return new ArrayList();
  }

  public Point getInitPos()
  {
    // The stair cell, whatever the entrance; being placed there does not call move, so the hero is
    // not sent straight back up.
    return new Point( 1, 1 );
  }

  /**
   * Same layering as House: the stair is drawn over floor, and NONE cells are left undrawn.
   */
  public void drawBack( Graphics g )
  {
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
        else if ( imageArr[ i ][ j ] == STAIR )
        {
          g.drawImage( floor, j * Land.BLOCK_SIZE + X0,  i * Land.BLOCK_SIZE + Y0,
                       dispPanel );
          g.drawImage( stair, j * Land.BLOCK_SIZE + X0,  i * Land.BLOCK_SIZE + Y0,
                       dispPanel );
        }
      }
    }
  }

  public boolean isBackStatic()
  {
    return true;
  }

  public boolean isMoveOK( int x, int y, int type, ArrayList mainCharArr,
                           ArrayList altCharArr )
  {
    // Same rule as House: the target must be inside the grid and hold FLOOR, NONE or STAIR.
    if ( y < imageArr.length && x < imageArr[ 0 ].length &&
       ( imageArr[ y ][ x ] == FLOOR || imageArr[ y ][ x ] == NONE ||
         imageArr[ y ][ x ] == STAIR ) )
      return true;
    else
      return false;
  }

  public void move( int xPos, int yPos, int xDelta, int yDelta )
  {
    // Stepping back onto the stair leads to House with the STAIRS entrance, which places the hero
    // on the upstairs stair at (10, 1).
    if ( imageArr[ yPos ][ xPos ] == STAIR )
      land.changeEnv( Land.HOUSE, House.STAIRS );
  }

  public boolean doKeyPress( int keyCode, ArrayList mainCharArr,
                             ArrayList altCharArr )
  {
    // The basement handles no keys of its own.
    return false;
  }
}
