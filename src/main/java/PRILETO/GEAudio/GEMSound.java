/*
 * Loads audio clips from the classpath into a list and plays one by its position, which follows
 * the order of the addSound calls.
 */
package PRILETO.GEAudio;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;
import java.util.ArrayList;

public class GEMSound
{
   public ArrayList<AudioClip> sound;
   
   public GEMSound()
   {
      sound = new ArrayList<AudioClip>();
   }
   
   public void addSound(String filename) throws Exception //add a sound url to the audio list
   {
      URL url = this.getClass().getResource("/GEM2D/audio/"+filename);
      sound.add(Applet.newAudioClip(url));
   }
   
   public void play(int idx)
   {
      // An index outside the clips added so far throws IndexOutOfBoundsException.
      sound.get(idx).play();
   }
}
