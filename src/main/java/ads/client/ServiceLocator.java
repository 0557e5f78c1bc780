package ads.client;

/**
 * Process-wide holder of three service objects, all built once when the class is first loaded.
 */
public final class ServiceLocator {
    private static final ServiceLocator instance;
    private final FirstService firstService;
    private final SecondService secondService;
    private final ThirdService thirdService;

    static {
        instance = new ServiceLocator();
    }

    /**
     * Builds all three services up front, so the getters never return null.
     */
    protected ServiceLocator() {
        FirstService s1 = new FirstService();
        SecondService s2 = new SecondService();
        ThirdService s3 = new ThirdService();
        this.firstService = s1;
        this.secondService = s2;
        this.thirdService = s3;
    }

    public static FirstService getFirstService() {
        return ServiceLocator.instance.firstService;
    }

    public static SecondService getSecondService() {
        return ServiceLocator.instance.secondService;
    }

    public static ThirdService getThirdService() {
        return ServiceLocator.instance.thirdService;
    }
}
