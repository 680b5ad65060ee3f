package recorder;

/**
 * Gives a recorder the id its settings are kept under and the sink its reports go to.
 */
public interface SourceFactory {

    int getSessionId();

    RecordSink createSink();
}
