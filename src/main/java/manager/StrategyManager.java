package manager;

import strategy.DefaultStrategy;

/**
 * Holds the strategy App sets once the user has agreed to the protocols.
 */
public class StrategyManager {
    private static final StrategyManager INSTANCE = new StrategyManager();
    private DefaultStrategy strategy;

    public static StrategyManager getInstance() {
        return INSTANCE;
    }

    public void setStrategy(DefaultStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Null until setStrategy has run.
     */
    public DefaultStrategy getStrategy() {
        return strategy;
    }
}
