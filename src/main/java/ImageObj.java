import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * A picture drawn with its top-left corner at position.
 */
public class ImageObj extends JPanel{
	Image img;
	Vertex position;
	ImageObserver observer;
	
	ImageObj(String imagesource,Vertex position,ImageObserver observer){
		this.position = position;
		this.observer = observer;
		
		
		// The image is looked up on the classpath; ImageIcon waits until it is fully loaded, so its
		// width and height are known before the first use.
		img = new ImageIcon(getClass().getClassLoader().getResource(imagesource)).getImage();
	}
	
	void paintMeTo(Graphics g)
	{
		g.drawImage(img,(int)position.x,(int)position.y,observer);
		
	}

}
