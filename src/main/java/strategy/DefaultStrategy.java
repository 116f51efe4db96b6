package strategy;

/**
 * The strategy the app installs at SDK setup; it adds no behaviour of its own.
 */
public class DefaultStrategy {
}
