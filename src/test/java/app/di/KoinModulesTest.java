/*
 * Robolectric test that walks every definition in KoinModules.allModules and asks the running Koin
 * for it; the test fails if any definition throws or resolves to null. Definitions that need
 * parameters get test values chosen by their primary type, and all others receive a proxy of
 * AnswerPageContract.
 */
package app.di;

import static org.junit.Assert.assertNotNull;

import app.data.json.GsonProvider;
import app.rate.page.QuestionnairePresenter;
import app.rate.page.answer.AnswerPageContract;
import app.history.AnswersHistoryPresenter;
import app.video.presenter.VideoStimuliPresenter;
import de.solvonix.rate.AppTestRule;
import de.solvonix.rate.data.db.model.QuestionEntity;
import de.solvonix.rate.data.model.questions.IQuestionType;
import java.lang.reflect.Proxy;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParametersKt;
import org.robolectric.RobolectricTestRunner;

/** The app started from its Application: every binding of KoinModules resolves. */
@RunWith(RobolectricTestRunner.class)
public class KoinModulesTest {
    /**
     * GlobalContext.get below needs Koin to be started before the test body runs.
     */
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void everyBindingResolves() {
        Koin koin = GlobalContext.get().getKoin();
        // Every call on this AnswerPageContract proxy returns false for methods returning boolean
        // and null for all others, default methods included.
        Object page = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{AnswerPageContract.class},
                (proxy, method, args) -> method.isDefault() ? null : (method.getReturnType() == boolean.class ? false : null));
        // A video question parsed from JSON and mapped to the domain object that
        // VideoStimuliPresenter takes as its parameter.
        IQuestionType videoData = GsonProvider.INSTANCE.getGson().fromJson("{\"id\":50,\"questionType\":\"video_stimuli\",\"text\":\"V\","
                + "\"media_type\":\"video\"}", IQuestionType.class);
        Object video = new QuestionEntity(50, 501, videoData, 1).asDomain();
        for (Module module : KoinModules.allModules) {
            // getDefinitions$koin_core is how Java reaches this Kotlin-internal member; it lists
            // the module's bean definitions.
            for (BeanDefinition<?> definition : module.getDefinitions$koin_core()) {
                Class<?> type = kotlin.jvm.JvmClassMappingKt.getJavaClass(definition.getPrimaryType());
                // Parameters by type: QuestionnairePresenter gets 301 and 3,
                // AnswersHistoryPresenter gets 301, VideoStimuliPresenter gets the video question,
                // and every other definition gets the page proxy, which definitions without
                // parameters never read.
                Object[] params = type == QuestionnairePresenter.class ? new Object[]{301, 3}
                        : type == AnswersHistoryPresenter.class ? new Object[]{301}
                        : type == VideoStimuliPresenter.class ? new Object[]{video} : new Object[]{page};
                // Each definition is resolved with its own qualifier, so definitions that share a
                // type are all checked.
                Object instance = koin.get(definition.getPrimaryType(), definition.getQualifier(),
                        () -> DefinitionParametersKt.parametersOf(params));
                assertNotNull(type.getName(), instance);
            }
        }
    }
}
