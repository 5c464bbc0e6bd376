/*
 * Builds the game window's menu bar with a Game menu and a Help menu, giving each item an Alt
 * mnemonic and an action listener. Restart is passed on to the display panel and Exit ends the
 * process. About shows a message box whose icon is read from rpg.jar in the working directory.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

class RPGMenuBar extends JMenuBar
{
  private JFrame           frame;
  private DispPanel          dispPanel;
  private ControlPanel     ctrlPanel;

  /**
   * JOptionPane shows each \n-separated part of this text on its own line.
   */
  private static final String aboutMessage =
    "RPG 0.0\nby Ola Hansen\nMarch 2002";

  public RPGMenuBar( JFrame frame, JLabel statusBar, DispPanel dispPanel,
                     ControlPanel ctrlPanel )
  {
    this.dispPanel             = dispPanel;
    this.ctrlPanel             = ctrlPanel;
    this.frame                 = frame;

    // Game

    JMenu gameMenu = new JMenu( "Game" );
    gameMenu.setMnemonic( KeyEvent.VK_G );

    JMenuItem restartItem = new JMenuItem( "Restart" );
    restartItem.setMnemonic( KeyEvent.VK_R );
    // The listener reads the constructor parameter dispPanel, which shadows the field of the same
    // name.
    restartItem.addActionListener(
      new ActionListener()
      {
        public void actionPerformed( ActionEvent evt )
        {
          dispPanel.restart();
        }
    });
    gameMenu.add( restartItem );

    JMenuItem saveItem = new JMenuItem( "Save" );
    saveItem.setMnemonic( KeyEvent.VK_S );
    saveItem.addActionListener(
      new ActionListener()
      {
        public void actionPerformed( ActionEvent evt )
        {
        }
    });
    saveItem.setEnabled( false );
    gameMenu.addSeparator();

    JMenuItem optionsItem = new JMenuItem( "Options" );
    optionsItem.setMnemonic( KeyEvent.VK_P );
    optionsItem.addActionListener(
      new ActionListener()
      {
        public void actionPerformed( ActionEvent evt )
        {
          
        }
    });
    optionsItem.setEnabled( false );

    JMenuItem exitItem = new JMenuItem( "Exit" );
    exitItem.setMnemonic( KeyEvent.VK_X );
    exitItem.addActionListener(
      new ActionListener()
      {
        public void actionPerformed( ActionEvent evt )
        {
          // Ends the JVM with status 0 and asks for no confirmation.
          System.exit( 0 );
        }
    });
    gameMenu.add( exitItem );

    add( gameMenu );

    // Help

    JMenu helpMenu = new JMenu( "Help" );
    helpMenu.setMnemonic( KeyEvent.VK_H );

    JMenuItem helpItem = new JMenuItem( "Instructions" );
    helpItem.setMnemonic( KeyEvent.VK_I );
    helpItem.addActionListener(
      new ActionListener()
      {
        public void actionPerformed( ActionEvent evt )
        {
          
        }
    });
    helpItem.setEnabled( false );

    JMenuItem aboutItem = new JMenuItem( "About" );
    aboutItem.setMnemonic( KeyEvent.VK_A );
    aboutItem.addActionListener(
      new ActionListener()
      {
        public void actionPerformed( ActionEvent evt )
        {
          // The jar is opened again on every click and resolved against the working directory.
          File rpgFile = new File( "rpg.jar" );

          JarResources jarResources =
                       new JarResources( rpgFile.getAbsolutePath() );
          
          ImageIcon icon =
                    new ImageIcon(
                                  jarResources.getResource( "icon32.gif" ) );

          // The box is centred over the frame parameter and shows the jar icon instead of a
          // standard message icon.
          JOptionPane.showMessageDialog( frame, aboutMessage, "About RPG I",
                                         JOptionPane.PLAIN_MESSAGE,
                                         icon );
        }
    });
    helpMenu.add( aboutItem );

    add( helpMenu );
  }
}
