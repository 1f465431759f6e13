import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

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
		
		
		// The image is looked up on the classpath and may still be loading when first drawn; the
		// observer is told when it is ready.
		img = Toolkit.getDefaultToolkit().createImage(getClass().getClassLoader().getResource(imagesource));
	}
	
	void paintMeTo(Graphics g)
	{
		g.drawImage(img,(int)position.x,(int)position.y,observer);
		
	}

}
