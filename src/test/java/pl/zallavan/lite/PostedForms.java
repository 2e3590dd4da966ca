/*
 * Wraps the presenter's HostView in a dynamic proxy that records the URL and body of each
 * postWebData call and then forwards every call to the original view. attach must run after the
 * activity is set up and before the action whose posts are to be read; earlier calls are not
 * recorded.
 */
package pl.zallavan.lite;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import webview.HostView;

/**
 * Records the forms the presenter posts through HostView.postWebData (Robolectric's WebView records
 * no postUrl), then hands each call on to the activity unchanged. Observation only, for the sign-in
 * tests and the start command.
 */
public final class PostedForms {
    /** One WebView.postUrl call: the URL and the form body. */
    public static final class Post {
        public final String url;
        public final String body;

        Post(String url, byte[] body) {
            this.url = url;
            // Decoded as UTF-8 so that tests can compare it directly with form-encoded text.
            this.body = new String(body, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return "POST " + url + " " + body;
        }
    }

    /**
     * Iteration in to() and the copy in all() work on a snapshot, unaffected by a post added
     * meanwhile on another thread.
     */
    private final List<Post> posts = new java.util.concurrent.CopyOnWriteArrayList<>();

    private PostedForms() {}

    /** Puts the recorder between the activity's presenter and the activity. */
    public static PostedForms attach(WebViewActivity activity) throws ReflectiveOperationException {
        PostedForms recorder = new PostedForms();
        Object presenter = activity.getWebViewPresenter();
        // The field is looked up on WebViewPresenterImpl, so get and set throw if the presenter is
        // of another class.
        Field viewField = WebViewPresenterImpl.class.getDeclaredField("view");
        viewField.setAccessible(true);
        HostView host = (HostView) viewField.get(presenter);
        // Every HostView method passes through this handler. Only postWebData is recorded, and
        // every call reaches the original host with the same arguments.
        viewField.set(presenter, Proxy.newProxyInstance(HostView.class.getClassLoader(), new Class<?>[] {HostView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("postWebData")) {
                        // Argument 0 is the URL and argument 1 is the body bytes.
                        recorder.posts.add(new Post((String) args[0], (byte[]) args[1]));
                    }
                    try {
                        return method.invoke(host, args);
                    } catch (InvocationTargetException e) {
                        // Rethrows the real method's own exception, so callers see the same
                        // exception as a direct call would give, not an InvocationTargetException.
                        throw e.getCause();
                    }
                }));
        return recorder;
    }

    public List<Post> all() {
        // A copy, so later posts do not change a list a test is already holding.
        return new ArrayList<>(posts);
    }

    /** The posts to one URL (the first run's migration form also goes through postWebData). */
    public List<Post> to(String url) {
        List<Post> matching = new ArrayList<>();
        for (Post post : posts) {
            if (post.url.equals(url)) {
                matching.add(post);
            }
        }
        return matching;
    }
}
