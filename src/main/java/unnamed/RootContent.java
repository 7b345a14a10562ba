/*
 * The app's root composable, behind ContentLambda(MainActivity, 0): the quiz while a section is in
 * progress, the result once one exists, the passes screen otherwise. A debuggable build opens the
 * test named by the launch intent's "test" extra (e.g. "ba/mock-1") on the first pass.
 */
package unnamed;

import com.fenlelio.app.AppViewModel;
import com.fenlelio.app.MainActivity;
import com.razorpay.Checkout;

import java.util.Map;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class RootContent implements Callback2 {
    /** A no-argument callback under both screens' names. */
    interface Action extends Callback0, Function0 {
    }

    private final MainActivity activity;
    private final ViewModelDelegate quizModel;
    /** Done and the quiz's save-and-exit: the test is put away (its timer too), back to the passes screen. */
    private final Action leave;
    /** Take this test again: the test from its first section. */
    private final Function0 retake;
    /** No screen of the first commit shows solutions; the result's topics with misses are the review. */
    private final Function0 review = () -> UnitValue.INSTANCE;
    /** The quiz leaves through this once a result exists; the result screen follows from the state. */
    private final Callback0 quizDone = () -> UnitValue.INSTANCE;
    /** The passes screen's back link and start practising: it is the activity's first screen, so they leave the app. */
    private final Callback0 navigate;
    /** The checkout session's provider key and order go to Razorpay; MainActivity hears the outcome. */
    private final Callback2 purchase;

    public RootContent(MainActivity activity) {
        this.activity = activity;
        quizModel = new ViewModelDelegate(Reflection.getOrCreateKotlinClass(QuizViewModel.class), new OwnerProducer(activity, (byte) 1), new OwnerProducer(activity, (byte) 0), new OwnerProducer(activity, (byte) 2));
        leave = () -> {
            quiz().startTopic(null, "");
            return UnitValue.INSTANCE;
        };
        retake = () -> {
            quiz().restartSection();
            return UnitValue.INSTANCE;
        };
        navigate = () -> {
            activity.finish();
            return UnitValue.INSTANCE;
        };
        purchase = (provider, request) -> {
            CheckoutRequest order = (CheckoutRequest) request;
            Checkout checkout = new Checkout();
            checkout.setKeyID(((CheckoutProvider) provider).key);
            checkout.open(activity, new JSONObject(Map.of("order_id", order.getOrderId(), "amount", order.getAmount(), "currency", order.getCurrency(), "name", order.getName())));
            return UnitValue.INSTANCE;
        };
    }

    private QuizViewModel quiz() {
        return (QuizViewModel) quizModel.getValue();
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        QuizViewModel quiz = quiz();
        if (composer.rememberedValue() == RememberSentinel.EMPTY) {
            composer.remember(Boolean.TRUE);
            String test = (activity.getApplicationInfo().flags & 2) != 0 ? activity.getIntent().getStringExtra("test") : null;
            // A view model kept over a configuration change already holds its test. The id is also its title, its group its label.
            if (test != null && quiz.getTest() == null) {
                quiz.startTopic(new TestInfo(test, test, test.split("/")[0], "mock"), test);
                quiz.retryLoad();
            }
        }
        if (quiz.getResultState() != null) {
            composer.openGroup(1);
            ResultScreenKt.ResultScreen(quiz, review, retake, leave, composer, 0);
        } else if (quiz.getProgress() != null) {
            composer.openGroup(2);
            QuizUiComponents.QuizScreen(quiz, quizDone, leave, composer, 0);
        } else {
            composer.openGroup(3);
            PaymentScreen.PaymentContent((AppViewModel) activity.viewModel.getValue(), navigate, purchase, composer, 0);
        }
        composer.closeGroup();
        return UnitValue.INSTANCE;
    }
}
