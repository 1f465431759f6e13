/*
 * Plays a classpath sound through the sun.audio player, opening a new stream on each call so a
 * clip can be replayed; any error only prints to stderr.
 */
import java.io.InputStream;

import sun.audio.AudioPlayer;
import sun.audio.AudioStream;

public class AudioObject{

	String file;
	
	public AudioObject(String file) {
		this.file = file;
	}
	
	void play(){
	try
	{
	  InputStream in =  getClass().getClassLoader().getResourceAsStream(file);
	  AudioStream sound = new AudioStream(in);
	  AudioPlayer.player.start(sound);
	}
	catch (Exception e)
	{
		System.err.print("Fehler bei der Soundausgabe");
	}	
	}
}
