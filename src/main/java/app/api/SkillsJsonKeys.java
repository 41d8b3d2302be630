package app.api;

/**
 * Keys of the player skills in the metadata response (get-metadata): KEY names their array, which is keyed
 * like the local table it fills.
 */
public class SkillsJsonKeys {

    public static final String KEY = "skills";
}
