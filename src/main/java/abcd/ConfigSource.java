package abcd;

public interface ConfigSource {
}
