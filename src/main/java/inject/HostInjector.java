package inject;

import com.gartatra.jiakao.module.main.SplashActivity;

/**
 * Injector of SplashActivity, implemented by the activity component.
 */
public interface HostInjector {
    /**
     * Called once per SplashActivity by ActivityInjectionListener with any kind except 1.
     */
    void injectSplashActivity(SplashActivity activity);
}
