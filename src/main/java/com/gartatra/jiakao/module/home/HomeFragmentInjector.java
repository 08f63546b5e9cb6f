package com.gartatra.jiakao.module.home;

/**
 * Type the generated component is cast to when HomeFragment is attached.
 **/
public interface HomeFragmentInjector {

}
