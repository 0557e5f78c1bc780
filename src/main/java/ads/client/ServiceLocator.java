package ads.client;

/**
 * Process-wide holder of three service objects, all built once when the class is first loaded.
 */
public final class ServiceLocator {
    private static final ServiceLocator instance;
    private final d2.o_2 firstService;
    private final d2.p_2 secondService;
    private final d2.t_2 thirdService;

    static {
        instance = new ServiceLocator();
    }

    /**
     * Builds all three services up front, so the getters never return null.
     */
    protected ServiceLocator() {
        d2.o_2 s1 = new d2.o_2();
        d2.p_2 s2 = new d2.p_2();
        d2.t_2 s3 = new d2.t_2();
        this.firstService = s1;
        this.secondService = s2;
        this.thirdService = s3;
    }

    public static d2.o_2 getFirstService() {
        return ServiceLocator.instance.firstService;
    }

    public static d2.p_2 getSecondService() {
        return ServiceLocator.instance.secondService;
    }

    public static d2.t_2 getThirdService() {
        return ServiceLocator.instance.thirdService;
    }
}
