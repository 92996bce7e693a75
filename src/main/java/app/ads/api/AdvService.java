/*
 * Declares the lifecycle shared by ad loaders: destroy, plus a priority.
 */
package app.ads.api;

/**
 * <P>广告服务接口</P>
 *
 */
public interface AdvService {

	void destroy();

    Integer getPriority();
}
