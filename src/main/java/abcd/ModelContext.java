package abcd;

public interface ModelContext {
}
