package googlev21;

/**
 * google-translate-v21.p.rapidapi.com; no engine calls it, so it declares no method.
 */
public interface GoogleTranslateV21Api {
}
