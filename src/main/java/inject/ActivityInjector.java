package inject;

import com.gartatra.jiakao.module.main.MainActivity;

/**
 * Injector of MainActivity, implemented by the activity component.
 */
public interface ActivityInjector {
    /**
     * Called once per MainActivity by ActivityInjectionListener with kind 1.
     */
    void injectMainActivity(MainActivity activity);
}
