/*
 * Shows the splash image at 700x700 as the window's first content until Menu replaces it with the
 * Arena.
 */
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class StartPanel extends JPanel {

	ImageObj background;

	StartPanel() {

		init();
		
		// Fokus auf Startbildschirm
		setFocusable(true);
		
	}

	public void paintComponent(Graphics g) {
		
		super.paintComponent(g);
		
		background.paintMeTo(g);

	}

	public Dimension getPreferredSize() {
		return new Dimension(700, 700);
	} 	
	
	public void init() {
		background = new ImageObj("splashscreen.jpg", new Vertex(0,0),this);
	}
}
