/*
 * Stand-in for sun.audio.AudioPlayer, which left the JDK after Java 8: a small working
 * replacement written from AudioObject's calls. It plays an AudioStream through Java Sound
 * without blocking the caller and frees the line when the sound has played.
 */
package sun.audio;

import java.io.IOException;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequencer;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineUnavailableException;

public class AudioPlayer {
	public static final AudioPlayer player = new AudioPlayer();

	private AudioPlayer() {
	}

	/**
	 * Starts playing and returns at once. Without a sound device Java Sound throws, and the
	 * caller's catch runs.
	 */
	public void start(AudioStream stream)
			throws IOException, LineUnavailableException, MidiUnavailableException, InvalidMidiDataException {
		// Unlike the JDK class, failures here reach the caller as checked exceptions.
		if (stream.midi != null) {
			Sequencer sequencer = MidiSystem.getSequencer();
			sequencer.open();
			sequencer.setSequence(stream.midi);
			// Meta event 47 is the end of the track.
			sequencer.addMetaEventListener(meta -> {
				if (meta.getType() == 47) sequencer.close();
			});
			sequencer.start();
		} else {
			Clip clip = AudioSystem.getClip();
			clip.open(stream.sampled);
			clip.addLineListener(event -> {
				if (event.getType() == LineEvent.Type.STOP) clip.close();
			});
			clip.start();
		}
	}
}
