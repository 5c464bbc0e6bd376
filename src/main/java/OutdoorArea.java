import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Base of the outdoor areas HomeVillage, Island and Wilhelm. Unlike the rooms they scroll: the
 * hero stays mid-view while the tiles and the other characters slide past. imageArr holds tile
 * codes indexed [y][x]; a code indexes tileNames for its GIF and tileKinds for who may enter it.
 */
abstract class OutdoorArea extends Environment
{
  /**
   * Tile kinds: anybody may enter OPEN, nobody BLOCKED, and only the hero an EXIT, where move
   * hands the tile to leave.
   */
  protected static final int OPEN    = 0;
  protected static final int BLOCKED = 1;
  protected static final int EXIT    = 2;

  protected int              entrance;
  protected Land             land;
  protected JPanel           dispPanel;
  protected ArrayList        altCharArr = new ArrayList();

  private int                imageArr[][];
  private int                tileKinds[];
  private Image              tiles[];

  protected OutdoorArea( Land land, JPanel dispPanel, int entrance, int imageArr[][],
                         String tileNames[], int tileKinds[] )
  {
    this.land = land;
    this.dispPanel = dispPanel;
    this.entrance = entrance;
    this.imageArr = imageArr;
    this.tileKinds = tileKinds;

    MediaTracker mt = new MediaTracker( dispPanel );
    JarResources jarResources = new JarResources( new File( "images.jar" ).getAbsolutePath() );

    tiles = new Image[ tileNames.length ];
    for ( int i = 0; i < tileNames.length; i++ )
    {
      tiles[ i ] = Toolkit.getDefaultToolkit().createImage(
                   jarResources.getResource( Land.imgBackDir + tileNames[ i ] + ".gif" ) );
      mt.addImage( tiles[ i ], 0 );
    }

    try
    {
      mt.waitForAll();
    }
    catch ( Exception e )
    {
    }

    // The hero's first tile is drawn mid-view; move keeps it there.
    Point pos = getInitPos();
    X0 = ( Land.MAX_AREA_WIDTH / 2 - (int)pos.getX() ) * Land.BLOCK_SIZE;
    Y0 = ( Land.MAX_AREA_HEIGHT / 2 - (int)pos.getY() ) * Land.BLOCK_SIZE;
  }

  /**
   * Called once the hero stands on an EXIT tile, with that tile's code.
   */
  protected abstract void leave( int tile );

  public ArrayList getAltChars()
  {
    return altCharArr;
  }

  /**
   * While the hero steps, the tiles slide from where they were to where move put them, as Land
   * slides the other characters.
   */
  public void drawBack( Graphics g )
  {
    int xSlide = 0;
    int ySlide = 0;

    if ( land.getMoveStep() != -1 )
    {
      int slide = Land.BLOCK_SIZE - (int)( land.getMoveStep() / 4.0 * Land.BLOCK_SIZE );

      if ( land.getMoveDir() == Land.LEFT )
        xSlide = -slide;
      else if ( land.getMoveDir() == Land.UP )
        ySlide = -slide;
      else if ( land.getMoveDir() == Land.RIGHT )
        xSlide = slide;
      else if ( land.getMoveDir() == Land.DOWN )
        ySlide = slide;
    }

    for ( int i = 0; i < imageArr.length; i++ ) // Row
      for ( int j = 0; j < imageArr[ i ].length; j++ ) // Col
        g.drawImage( tiles[ imageArr[ i ][ j ] ], j * Land.BLOCK_SIZE + X0 + xSlide,
                     i * Land.BLOCK_SIZE + Y0 + ySlide, dispPanel );
  }

  public boolean isBackStatic()
  {
    return false;
  }

  /**
   * type is the mover's getType(): an EXIT takes only the hero, so nobody wanders off the map. A
   * tile that the hero or another character stands on takes nobody.
   */
  public boolean isMoveOK( int x, int y, int type, ArrayList playerArr, ArrayList altCharArr )
  {
    if ( y < 0 || y >= imageArr.length || x < 0 || x >= imageArr[ 0 ].length )
      return false;

    int kind = tileKinds[ imageArr[ y ][ x ] ];
    if ( kind == BLOCKED || kind == EXIT && type != Character.HERO )
      return false;

    return ! isTaken( x, y, playerArr ) && ! isTaken( x, y, altCharArr );
  }

  private boolean isTaken( int x, int y, ArrayList charArr )
  {
    for ( int i = 0; i < charArr.size(); i++ )
    {
      Character character = (Character)charArr.get( i );
      if ( character.getX() == x && character.getY() == y )
        return true;
    }
    return false;
  }

  /**
   * The view follows the hero: the origin shifts one block against its step.
   */
  public void move( int xPos, int yPos, int xDelta, int yDelta )
  {
    X0 -= xDelta * Land.BLOCK_SIZE;
    Y0 -= yDelta * Land.BLOCK_SIZE;

    if ( tileKinds[ imageArr[ yPos ][ xPos ] ] == EXIT )
      leave( imageArr[ yPos ][ xPos ] );
  }

  public boolean doKeyPress( int keyCode, ArrayList mainCharArr, ArrayList altCharArr )
  {
    return false;
  }
}
