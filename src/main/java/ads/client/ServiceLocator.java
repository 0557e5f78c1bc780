/*
 * Process-wide holder of one FirstService, one SecondService and one ThirdService. All three are
 * created eagerly when the class initialises, and the static getters always return those same
 * instances.
 */
package ads.client;

public final class ServiceLocator {
    private static final ServiceLocator instance;
    private final FirstService firstService;
    private final SecondService secondService;
    private final ThirdService thirdService;

    static {
        // Class initialisation runs once per class loader, so each service is built once.
        instance = new ServiceLocator();
    }

    protected ServiceLocator() {
        this.firstService = new FirstService();
        this.secondService = new SecondService();
        this.thirdService = new ThirdService();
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
