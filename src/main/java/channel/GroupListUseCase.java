package channel;

/** The shared collector that channel selection hands every source to by default. */
public final class GroupListUseCase implements PttActivityViewModelCollector {
    public static final GroupListUseCase instance = new GroupListUseCase();

    private GroupListUseCase() {
    }
}
