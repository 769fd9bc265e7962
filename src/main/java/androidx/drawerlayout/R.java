package androidx.drawerlayout;

public final class R {
    private R() {}

    public static final class attr {
        public static int drawerLayoutStyle = 2130903481;
        public static int elevation = 2130903490;

        private attr() {}
    }

    public static final class dimen {
        public static int def_drawer_elevation = 2131099743;

        private dimen() {}
    }

    public static final class styleable {
        public static int[] DrawerLayout = {2130903490};
        public static int DrawerLayout_elevation = 0;

        private styleable() {}
    }
}
