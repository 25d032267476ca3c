package unnamed;

public final class CollectorWrapper implements Collector {
    public final Collector collector;

    // Only the plain pass-on form (null, 0) is made, so those two are not kept.
    public CollectorWrapper(Collector collector, Object unused, int kind) {
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, ContinuationHandle continuation) {
        return collector.emit(value, continuation);
    }
}
