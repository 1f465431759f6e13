/*
 * Stand-in for sun.audio.AudioStream, which left the JDK after Java 8: a small working
 * replacement written from AudioObject's calls. It reads MIDI through javax.sound.midi and
 * sampled sound through javax.sound.sampled.
 */
package sun.audio;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class AudioStream {
	Sequence midi;
	AudioInputStream sampled;

	/**
	 * Reads all of in. MIDI is tried first, since Java Sound can also render a MIDI file as
	 * sampled sound; data that is neither throws IOException.
	 */
	public AudioStream(InputStream in) throws IOException {
		byte[] data;
		try (in) {
			data = in.readAllBytes();
		}
		try {
			midi = MidiSystem.getSequence(new ByteArrayInputStream(data));
		} catch (InvalidMidiDataException notMidi) {
			try {
				sampled = AudioSystem.getAudioInputStream(new ByteArrayInputStream(data));
			} catch (UnsupportedAudioFileException notSampled) {
				throw new IOException("Weder MIDI noch Sampled-Sound", notSampled);
			}
		}
	}
}
