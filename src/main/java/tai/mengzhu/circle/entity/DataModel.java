/*
 * Holds one animal's image URL, title and sound asset path as public fields set by the
 * constructor.
 */
package tai.mengzhu.circle.entity;

public class DataModel {
    public String img;
    public String title;
    /**
     * The bundled sound, "audio/<title>.mp3".
     */
    public String audio;

    public DataModel(String img, String title, String audio) {
        this.img = img;
        this.title = title;
        this.audio = audio;
    }
}
