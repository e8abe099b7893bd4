/*
 * Immutable holder for one recognition result, read through getters; the nested BaikeInfo carries
 * only a description.
 */
package tai.mengzhu.circle.entity;

/**
 * One result of an image recognition: the keyword, its type (root) and an optional encyclopedia
 * entry.
 */
public class RecognitionResultItem {
    private final String keyword;
    private final String root;
    /**
     * May be null, as may root and description; AdaptersTest expects ImgRecognitionAdapter to hide
     * type and description when they are null or empty.
     */
    private final BaikeInfo baike_info;

    public RecognitionResultItem(String keyword, String root, BaikeInfo baike_info) {
        this.keyword = keyword;
        this.root = root;
        this.baike_info = baike_info;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getRoot() {
        return root;
    }

    public BaikeInfo getBaike_info() {
        return baike_info;
    }

    public static class BaikeInfo {
        private final String description;

        public BaikeInfo(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }
}
