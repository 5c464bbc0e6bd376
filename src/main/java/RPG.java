/*
 * Builds the window on the Swing event thread. The control and display panels get the frame and
 * status bar, are linked to each other, and then go to the menu bar together. The game view sits
 * on top, the key strip in the centre and the status bar at the bottom. Every key pressed on the
 * frame goes to dispPanel.handleKeyPress.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Starts the game: one window with the menu, the game view, the key legend strip and the status
 * bar. Run it from the folder that holds rpg.jar and images.jar.
 */
class RPG
{
  public static void main( String[] args )
  {
    SwingUtilities.invokeLater( new Runnable()
    {
      public void run()
      {
        JFrame frame = new JFrame( "RPG I" );
        JLabel statusBar = new JLabel( " " );

        ControlPanel ctrlPanel = new ControlPanel( frame, statusBar );
        final DispPanel dispPanel = new DispPanel( frame, statusBar );
        // Each panel holds the other, so both must exist before either setter runs.
        ctrlPanel.setDispPanel( dispPanel );
        dispPanel.setControlPanel( ctrlPanel );

        // The view is MAX_AREA_WIDTH by MAX_AREA_HEIGHT blocks; below it the control strip is the
        // same width and 30 px tall.
        dispPanel.setPreferredSize( new Dimension( Land.MAX_AREA_WIDTH * Land.BLOCK_SIZE,
                                                   Land.MAX_AREA_HEIGHT * Land.BLOCK_SIZE ) );
        ctrlPanel.setPreferredSize( new Dimension( Land.MAX_AREA_WIDTH * Land.BLOCK_SIZE, 30 ) );

        frame.setJMenuBar( new RPGMenuBar( frame, statusBar, dispPanel, ctrlPanel ) );
        frame.getContentPane().add( dispPanel, BorderLayout.NORTH );
        frame.getContentPane().add( ctrlPanel, BorderLayout.CENTER );
        frame.getContentPane().add( statusBar, BorderLayout.SOUTH );

        // The listener is on the frame, and handleKeyPress's result is ignored here.
        frame.addKeyListener( new KeyAdapter()
        {
          public void keyPressed( KeyEvent e )
          {
            dispPanel.handleKeyPress( e.getKeyCode() );
          }
        });

        frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        frame.setResizable( false );
        // pack sizes the frame from these preferred sizes, and setResizable(false) keeps it at
        // that size.
        frame.pack();
        frame.setVisible( true );
      }
    });
  }
}
