/*
 * Paints a dark blue strip that shows the key help line in yellow once a quest is running, and
 * only the background during the intro.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

class ControlPanel extends JPanel {

	private JFrame frame;

	private DispPanel dispPanel;
	private final JLabel statusBar; // current status text

	public ControlPanel(JFrame frame, JLabel statusBar) {
		this.frame = frame;
		this.statusBar = statusBar;
		setBackground(new Color(0, 0, 120));
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		// setDispPanel must be called before the first paint. While isGameOn is false, only the
		// background is painted.
		if (dispPanel.isGameOn() == false) {
			return;
		}

		g.setFont(new Font("Verdana", Font.BOLD, 12));
		g.setColor(new Color(255, 255, 0));

		g.drawString(
				"D=DOOR    S=STATUS    T=TALK    I=ITEMS", 10, 20);
	}

	public void setDispPanel(DispPanel dispPanel) {
		this.dispPanel = dispPanel;
	}

}
