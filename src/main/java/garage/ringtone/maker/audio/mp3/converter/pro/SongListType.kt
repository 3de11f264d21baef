/*
 * Gson type token that keeps the ArrayList<Song> element type for deserialization.
 */
package garage.ringtone.maker.audio.mp3.converter.pro

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class SongListType : TypeToken<ArrayList<Song>>() {}
