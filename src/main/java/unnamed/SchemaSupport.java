package unnamed;

public class SchemaSupport {
    public static final SchemaSupport INSTANCE = new SchemaSupport();
}
