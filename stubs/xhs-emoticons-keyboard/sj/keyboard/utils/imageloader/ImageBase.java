/*
 * Stand-in for XhsEmoticonsKeyboard's ImageBase (sj.keyboard.utils.imageloader), written for this project
 * from its callers: the URI scheme of a toolbar icon; "drawable://name" names a drawable or mipmap resource.
 */
package sj.keyboard.utils.imageloader;

public interface ImageBase {
    enum Scheme {
        DRAWABLE("drawable");

        private final String prefix;

        Scheme(String scheme) {
            prefix = scheme + "://";
        }

        public String toUri(String path) {
            return prefix + path;
        }

        public boolean belongsTo(String uri) {
            return uri != null && uri.startsWith(prefix);
        }

        public String crop(String uri) {
            return uri.substring(prefix.length());
        }
    }
}
