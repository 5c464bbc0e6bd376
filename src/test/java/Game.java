import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.DebugGraphics;
import javax.swing.SwingUtilities;

/**
 * Drives the game as the window joins it: keys go to DispPanel.handleKeyPress on the event
 * thread, and what DispPanel paints is kept as an image and the strings it drew.
 */
class Game
{
  /** How long a step's four frames take, and an area change after the step. */
  static final int STEP = 350;
  static final int AREA = 1000;

  final DispPanel    dispPanel;
  final ControlPanel ctrlPanel;
  final List<String> texts = new ArrayList<>();
  BufferedImage      image;

  Game() throws Exception
  {
    ctrlPanel = new ControlPanel( null, null );
    dispPanel = new DispPanel( null, null );
    ctrlPanel.setDispPanel( dispPanel );
    dispPanel.setControlPanel( ctrlPanel );
    dispPanel.setSize( Land.MAX_AREA_WIDTH * Land.BLOCK_SIZE, Land.MAX_AREA_HEIGHT * Land.BLOCK_SIZE );
  }

  /** Continue quest: the hero "Test", job 1, by the bed in the House. */
  static Game continued() throws Exception
  {
    Game game = new Game();
    game.press( KeyEvent.VK_DOWN, KeyEvent.VK_ENTER );
    return game;
  }

  /** Each key, then time for the step it starts once a quest is on. */
  void press( int... keys ) throws Exception
  {
    for ( int key : keys )
    {
      SwingUtilities.invokeAndWait( () -> dispPanel.handleKeyPress( key ) );
      if ( dispPanel.isGameOn() )
        Thread.sleep( STEP );
    }
  }

  /** The keys, the last of which leaves the area; waits for the next one. */
  void enter( int... keys ) throws Exception
  {
    press( keys );
    Thread.sleep( AREA );
  }

  /**
   * Paints as the step timer does, until any step is over, and keeps the last picture and its
   * strings.
   */
  void draw() throws Exception
  {
    SwingUtilities.invokeAndWait( () -> {
      for ( int i = 0; i < 5; i++ )
      {
        texts.clear();
        image = new BufferedImage( dispPanel.getWidth(), dispPanel.getHeight(),
                                   BufferedImage.TYPE_INT_RGB );
        Graphics g = new DebugGraphics( image.getGraphics() )
        {
          public void drawString( String text, int x, int y )
          {
            texts.add( text );
            super.drawString( text, x, y );
          }
        };
        dispPanel.paintComponent( g );
      }
    } );
  }

  /** The colour drawn mid-tile for the tile whose top left corner is at (x, y) in the view. */
  int at( int x, int y )
  {
    return image.getRGB( x + Land.BLOCK_SIZE / 2, y + Land.BLOCK_SIZE / 2 ) & 0xFFFFFF;
  }

  /** The flat colour of a placeholder GIF in images.jar, such as "backs/wall2". */
  static int colour( String gif ) throws Exception
  {
    byte[] bytes = new JarResources( "images.jar" ).getResource( "img/" + gif + ".gif" );
    return ImageIO.read( new ByteArrayInputStream( bytes ) ).getRGB( 0, 0 ) & 0xFFFFFF;
  }
}
