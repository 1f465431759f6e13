/*
 * Starts the music once, then opens the window that Menu fills; closing the window exits the
 * program.
 */
import javax.swing.JFrame;

public class Main{

	public static void main(String[] args) {

		AudioObject music = new AudioObject("music.mid");
		if (music!=null) music.play();

		JFrame f = new JFrame("Ballerei Version 1.0"); 
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); 
		new Menu(f);
		f.pack();
		f.setVisible(true); 
	}
}
