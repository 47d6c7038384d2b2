/*
 * Builds seven Koin dependency-injection modules once, in the class's static initializer, and
 * gathers them into allModules for the container to load. Each registration follows the same
 * steps: take the INSTANCE of a creation object, wrap it in a BeanDefinition keyed by the bound
 * class (plus a name for the onboarding list), choose Factory or Single, and declare it on the
 * module being built. Presenters, domain classes, repositories and DAOs are factories, so each
 * lookup runs the creation object again. The network clients, the preferences and file store, and
 * the database are singles, built once per container. The locals module, kind and bean are reused
 * for every step, so each module must be fully declared before module is pointed at a new Module.
 */
package app.di;

import app.storage.files.AppFileStore;
import app.database.dao.AnswersDao;
import app.database.dao.ClearTablesDao;
import app.database.dao.QuestionAnswerDao;
import app.database.dao.RateDao;
import app.database.dao.UserDao;
import app.local.repository.LocalUserRepo;
import app.local.repository.QuestionnaireRepository;
import app.local.repository.Repository;
import app.storage.prefs.DynamicLinkPrefs;
import app.network.api.RateApi;
import app.network.api.TokenApi;
import app.data.remote.AttachmentUploader;
import app.data.remote.NotificationRemoteRepo;
import app.data.remote.ProfileRepository;
import app.data.remote.StudyRepository;
import app.data.remote.SurveyRepository;
import app.rate.repository.AppDataRepository;
import app.rate.core.domain.repository.DateRepository;
import app.rate.core.domain.repository.EnvironmentConfig;
import app.rate.core.domain.repository.LoggerConfig;
import app.rate.repository.NotificationRepository;
import app.rate.repository.PreferencesRepository;
import app.rate.repository.RegistrationRepository;
import app.rate.core.domain.repository.ReportsDataSource;
import app.domain.usecase.CacheDataSource;
import app.domain.repository.ExportRepository;
import app.domain.usecase.QuestionnaireListUseCase;
import app.domain.usecase.ReportsUseCase;
import app.history.AnswersHistoryPresenter;
import app.home.presenter.HomePresenter;
import app.profile.presenter.ProfilePresenter;
import de.solvonix.rate.ui.home.questionnaires.QuestionnaireListPresenter;
import app.ui.login.LoginPresenter;
import app.ui.forgotpassword.ForgotPasswordPresenter;
import app.ui.main.MainPresenter;
import app.rate.page.QuestionnairePresenter;
import app.rate.page.explain.FeedbackQuestionPresenter;
import app.rate.page.choice.MultipleChoicePresenter;
import app.rate.ui.numericslider.NumericSliderPresenter;
import app.rating.ordered.detail.OpenEndedPresenter;
import app.rating.ordered.adapter.OrderedChoicesPresenter;
import app.rating.single.adapter.RatingAnswerPresenter;
import app.choice.listener.RatingMatrixPresenter;
import app.question.view.RatingShapesPresenter;
import app.question.ratingsmiles.RatingSmilesPresenter;
import app.question.option.SemanticSliderPresenter;
import app.choice.adapter.SingleChoicePresenter;
import app.rate.page.intro.YesNoChoicePresenter;
import app.video.presenter.VideoStimuliPresenter;
import de.solvonix.rate.ui.barcodeScanner.BarcodeScannerPresenter;
import app.ui.registration.RegistrationPresenter;
import de.solvonix.rate.ui.locationPermission.LocationPermissionPresenter;
import app.rate.wizard.WizardPresenter;
import de.solvonix.rate.data.db.AppDatabase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;

/**
 * Koin modules wiring the presenters, domain classes, repositories, network clients and database.
 */
public final class KoinModules {
   /**
    * Holds one Factory definition: an ArrayList bound under the name "onboardingFragments".
    * Callers must ask for that name, because a request for an unnamed ArrayList does not match it.
    */
   public static final Module onboardingModule;
   /**
    * Holds 25 Factory presenter definitions, one per presenter class. None is qualified, so each
    * is looked up by its class alone.
    */
   public static final Module presentationModule;
   /**
    * Holds four Factory definitions: ExportRepository, QuestionnaireListUseCase, CacheDataSource
    * and ReportsUseCase.
    */
   public static final Module domainModule;
   /**
    * Holds 16 Factory definitions for repositories, data sources and the environment and logger
    * configuration. None is a Single, so the container keeps no instance of these between lookups.
    */
   public static final Module repositoryModule;
   /**
    * Holds three Single definitions: TokenApi, RateApi and the OkHttpClient. Each is created at
    * most once per container.
    */
   public static final Module useCaseModule;
   /**
    * Holds two Single definitions, DynamicLinkPrefs and AppFileStore.
    */
   public static final Module dataSourceModule;
   /**
    * Holds AppDatabase as a Single and five DAO types as Factory definitions.
    */
   public static final Module databaseModule;
   /**
    * Lists the seven modules in the order the fields are declared. It is assigned last in the
    * static block, so it reads fields that are already set rather than nulls.
    */
   public static final List<Module> allModules;

   static {
      int createdAtStartMask = 3 & 1;
      int overrideMask = 3 & 2;
      // Both constructor flags are off, so definitions are not built eagerly when the module
      // loads, and overriding is not allowed. Declaring the same class with the same qualifier
      // twice is therefore an error, not a silent replacement of the earlier binding.
      Module module = new Module(false, false);
      // The qualifier is what sets this list apart from any other ArrayList binding. Resolution
      // needs both the class and this exact name.
      Qualifier qualifier = QualifierKt.named("onboardingFragments");
      // This object's code decides what the list contains; the module only records which object to
      // call.
      FragmentListDefinition fragmentListDefinition = FragmentListDefinition.INSTANCE;
      // Factory means the creation object runs on every lookup. Each consumer gets its own new
      // list, and changes to one list do not reach another.
      Kind onboardingKind = Kind.Factory;
      // The qualifier comes first, the middle argument is null here as in every bean below, and
      // the third argument is the key class. Because the key is exactly ArrayList, a request for
      // List or another supertype does not find this bean.
      BeanDefinition onboardingBean = new BeanDefinition(qualifier, null, Reflection.getOrCreateKotlinClass(ArrayList.class));
      // Both definition and kind are set before the bean is handed to declareDefinition, so the
      // module never stores a bean that lacks creation logic or a lifetime.
      onboardingBean.definition = fragmentListDefinition;
      onboardingBean.kind = onboardingKind;
      // Options(false, false) repeats the module's choices for this one definition: it is not
      // created at start and may not override another binding.
      module.declareDefinition(onboardingBean, new Options(false, false));
      Unit unit = Unit.INSTANCE;
      // The field keeps a reference to this Module object. The assignment must come before the
      // next step points the local module at a new Module.
      onboardingModule = module;
      createdAtStartMask = 3 & 1;
      overrideMask = 3 & 2;
      // From here on, the same locals module, kind and bean are reused. Each registration
      // overwrites kind and bean, and only the reference already passed to declareDefinition keeps
      // the earlier bean.
      module = new Module(false, false);
      MainPresenterDefinition mainPresenterDefinition = MainPresenterDefinition.INSTANCE;
      // Every presenter is a Factory, so two consumers asking for MainPresenter get two separate
      // presenters. A presenter's state is never shared between them through the container.
      Kind kind = Kind.Factory;
      // A null qualifier means this binding is found by its class alone. A second unnamed
      // MainPresenter definition anywhere in the loaded modules would clash with it.
      BeanDefinition bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MainPresenter.class));
      bean.definition = mainPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      // Each presenter block repeats the same five steps. To add a presenter, copy a block with
      // the new class and its creation object, and keep setting kind and definition on the bean
      // before declaring it.
      RegistrationPresenterDefinition registrationPresenterDefinition = RegistrationPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RegistrationPresenter.class));
      bean.definition = registrationPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      LoginPresenterDefinition loginPresenterDefinition = LoginPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LoginPresenter.class));
      bean.definition = loginPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      ForgotPasswordPresenterDefinition forgotPasswordPresenterDefinition = ForgotPasswordPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ForgotPasswordPresenter.class));
      bean.definition = forgotPasswordPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      HomePresenterDefinition homePresenterDefinition = HomePresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(HomePresenter.class));
      bean.definition = homePresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      QuestionnaireListPresenterDefinition questionnaireListPresenterDefinition = QuestionnaireListPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(QuestionnaireListPresenter.class));
      bean.definition = questionnaireListPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      QuestionnairePresenterDefinition questionnairePresenterDefinition = QuestionnairePresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(QuestionnairePresenter.class));
      bean.definition = questionnairePresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      SingleChoicePresenterDefinition singleChoicePresenterDefinition = SingleChoicePresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SingleChoicePresenter.class));
      bean.definition = singleChoicePresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      MultipleChoicePresenterDefinition multipleChoicePresenterDefinition = MultipleChoicePresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MultipleChoicePresenter.class));
      bean.definition = multipleChoicePresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      OrderedChoicesPresenterDefinition orderedChoicesPresenterDefinition = OrderedChoicesPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(OrderedChoicesPresenter.class));
      bean.definition = orderedChoicesPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      YesNoChoicePresenterDefinition yesNoChoicePresenterDefinition = YesNoChoicePresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(YesNoChoicePresenter.class));
      bean.definition = yesNoChoicePresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      OpenEndedPresenterDefinition openEndedPresenterDefinition = OpenEndedPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(OpenEndedPresenter.class));
      bean.definition = openEndedPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      RatingMatrixPresenterDefinition ratingMatrixPresenterDefinition = RatingMatrixPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RatingMatrixPresenter.class));
      bean.definition = ratingMatrixPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      RatingAnswerPresenterDefinition ratingAnswerPresenterDefinition = RatingAnswerPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RatingAnswerPresenter.class));
      bean.definition = ratingAnswerPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      RatingSmilesPresenterDefinition ratingSmilesPresenterDefinition = RatingSmilesPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RatingSmilesPresenter.class));
      bean.definition = ratingSmilesPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      FeedbackQuestionPresenterDefinition feedbackQuestionPresenterDefinition = FeedbackQuestionPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(FeedbackQuestionPresenter.class));
      bean.definition = feedbackQuestionPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      WizardPresenterDefinition wizardPresenterDefinition = WizardPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(WizardPresenter.class));
      bean.definition = wizardPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      LocationPermissionPresenterDefinition locationPermissionPresenterDefinition = LocationPermissionPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LocationPermissionPresenter.class));
      bean.definition = locationPermissionPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      ProfilePresenterDefinition profilePresenterDefinition = ProfilePresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ProfilePresenter.class));
      bean.definition = profilePresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      AnswersHistoryPresenterDefinition answersHistoryPresenterDefinition = AnswersHistoryPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AnswersHistoryPresenter.class));
      bean.definition = answersHistoryPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      BarcodeScannerPresenterDefinition barcodeScannerPresenterDefinition = BarcodeScannerPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(BarcodeScannerPresenter.class));
      bean.definition = barcodeScannerPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      SemanticSliderPresenterDefinition semanticSliderPresenterDefinition = SemanticSliderPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SemanticSliderPresenter.class));
      bean.definition = semanticSliderPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      NumericSliderPresenterDefinition numericSliderPresenterDefinition = NumericSliderPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(NumericSliderPresenter.class));
      bean.definition = numericSliderPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      RatingShapesPresenterDefinition ratingShapesPresenterDefinition = RatingShapesPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RatingShapesPresenter.class));
      bean.definition = ratingShapesPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      // VideoStimuli is the last of the 25 presenter registrations. Any block added after it still
      // lands in presentationModule, as long as it comes before module is replaced.
      VideoStimuliPresenterDefinition videoStimuliPresenterDefinition = VideoStimuliPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(VideoStimuliPresenter.class));
      bean.definition = videoStimuliPresenterDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      unit = Unit.INSTANCE;
      // The field points at the same Module object that received every presenter above. What
      // matters is that each presenter is declared before module is reassigned in the next step.
      presentationModule = module;
      createdAtStartMask = 3 & 1;
      overrideMask = 3 & 2;
      // A fresh Module for the domain classes, with the same two flags turned off.
      module = new Module(false, false);
      ExportRepositoryDefinition exportRepositoryDefinition = ExportRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      // ExportRepository is registered in the domain module, not in repositoryModule. It still
      // resolves for any consumer, because lookups search the definitions of all loaded modules
      // together.
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ExportRepository.class));
      bean.definition = exportRepositoryDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      QuestionnaireListUseCaseDefinition questionnaireListUseCaseDefinition = QuestionnaireListUseCaseDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(QuestionnaireListUseCase.class));
      bean.definition = questionnaireListUseCaseDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      // As a Factory, each lookup builds a new CacheDataSource through its creation object, rather
      // than returning one kept by the container.
      CacheDataSourceDefinition cacheDataSourceDefinition = CacheDataSourceDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(CacheDataSource.class));
      bean.definition = cacheDataSourceDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      ReportsUseCaseDefinition reportsUseCaseDefinition = ReportsUseCaseDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ReportsUseCase.class));
      bean.definition = reportsUseCaseDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      unit = Unit.INSTANCE;
      // The domain module ends with four definitions, all of them factories.
      domainModule = module;
      createdAtStartMask = 3 & 1;
      overrideMask = 3 & 2;
      // A fresh Module for the repositories. Every definition in it stays a Factory.
      module = new Module(false, false);
      DateRepositoryDefinition dateRepositoryDefinition = DateRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(DateRepository.class));
      bean.definition = dateRepositoryDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      // Declaration order inside a module does not set creation order. A factory is built only
      // when it is looked up, so a repository that needs another one resolves it at that point,
      // whichever was declared first.
      LocalUserRepoDefinition localUserRepoDefinition = LocalUserRepoDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LocalUserRepo.class));
      bean.definition = localUserRepoDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      SurveyRepositoryDefinition surveyRepositoryDefinition = SurveyRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SurveyRepository.class));
      bean.definition = surveyRepositoryDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      RegistrationRepositoryDefinition registrationRepositoryDefinition = RegistrationRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RegistrationRepository.class));
      bean.definition = registrationRepositoryDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      // EnvironmentConfig and LoggerConfig are factories too. Each lookup re-runs their creation
      // objects rather than returning a configuration object the container kept.
      EnvironmentConfigDefinition environmentConfigDefinition = EnvironmentConfigDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(EnvironmentConfig.class));
      bean.definition = environmentConfigDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      StudyRepositoryDefinition studyRepositoryDefinition = StudyRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(StudyRepository.class));
      bean.definition = studyRepositoryDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      // A request for Repository finds only this definition, even if other classes in this module
      // share a supertype with it, because each binding is keyed by its exact class.
      RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(Repository.class));
      bean.definition = repositoryDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      LoggerConfigDefinition loggerConfigDefinition = LoggerConfigDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LoggerConfig.class));
      bean.definition = loggerConfigDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      AttachmentUploaderDefinition attachmentUploaderDefinition = AttachmentUploaderDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AttachmentUploader.class));
      bean.definition = attachmentUploaderDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      QuestionnaireRepositoryDefinition questionnaireRepositoryDefinition = QuestionnaireRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(QuestionnaireRepository.class));
      bean.definition = questionnaireRepositoryDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      PreferencesRepositoryDefinition preferencesRepositoryDefinition = PreferencesRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PreferencesRepository.class));
      bean.definition = preferencesRepositoryDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      AppDataRepositoryDefinition appDataRepositoryDefinition = AppDataRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppDataRepository.class));
      bean.definition = appDataRepositoryDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      NotificationRemoteRepoDefinition notificationRemoteRepoDefinition = NotificationRemoteRepoDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(NotificationRemoteRepo.class));
      bean.definition = notificationRemoteRepoDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      // NotificationRepository and NotificationRemoteRepo are different classes, so both can be
      // unnamed bindings without clashing. Two definitions clash only when the class and the
      // qualifier both match.
      NotificationRepositoryDefinition notificationRepositoryDefinition = NotificationRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(NotificationRepository.class));
      bean.definition = notificationRepositoryDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      ProfileRepositoryDefinition profileRepositoryDefinition = ProfileRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ProfileRepository.class));
      bean.definition = profileRepositoryDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      // ReportsDataSource is the 16th and last binding in the repository module.
      ReportsDataSourceDefinition reportsDataSourceDefinition = ReportsDataSourceDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ReportsDataSource.class));
      bean.definition = reportsDataSourceDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      unit = Unit.INSTANCE;
      // repositoryModule is assigned only after all 16 declarations, before module is replaced for
      // the network bindings.
      repositoryModule = module;
      createdAtStartMask = 3 & 1;
      overrideMask = 3 & 2;
      // This module keeps the same declaration pattern but switches every binding to Kind.Single.
      module = new Module(false, false);
      TokenApiDefinition tokenApiDefinition = TokenApiDefinition.INSTANCE;
      // With Single, the first lookup runs the creation object and the container keeps the result.
      // Every later TokenApi lookup in the same container returns that same object.
      kind = Kind.Single;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TokenApi.class));
      bean.definition = tokenApiDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      // RateApi is also a Single, so it lives as long as the container, like TokenApi.
      RateApiDefinition rateApiDefinition = RateApiDefinition.INSTANCE;
      kind = Kind.Single;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RateApi.class));
      bean.definition = rateApiDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      OkHttpClientDefinition okHttpClientDefinition = OkHttpClientDefinition.INSTANCE;
      kind = Kind.Single;
      // The OkHttpClient is bound as a Single like the two API clients, so all callers resolve the same
      // instance.
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class));
      bean.definition = okHttpClientDefinition;
      bean.kind = kind;
      module.declareDefinition(bean, new Options(false, false));
      unit = Unit.INSTANCE;
      // useCaseModule holds the three network singles (TokenApi, RateApi and OkHttpClient) and no
      // use-case classes. The use cases are registered in domainModule.
      useCaseModule = module;
      createdAtStartMask = 3 & 1;
      overrideMask = 3 & 2;
      // A fresh Module for preference and file storage. Both of its bindings are singles.
      module = new Module(false, false);
      DynamicLinkPrefsDefinition dynamicLinkPrefsDefinition = DynamicLinkPrefsDefinition.INSTANCE;
      // From here to the end, a separate pair of locals, localKind and localBean, is used. They
      // follow the same order: set the fields, then declare.
      Kind localKind = Kind.Single;
      // Because DynamicLinkPrefs is a Single, every consumer receives the same object, so state
      // held in it is visible to all of them.
      BeanDefinition localBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(DynamicLinkPrefs.class));
      localBean.definition = dynamicLinkPrefsDefinition;
      localBean.kind = localKind;
      module.declareDefinition(localBean, new Options(false, false));
      // AppFileStore is a Single as well, so it is created once on first lookup and then reused.
      AppFileStoreDefinition appFileStoreDefinition = AppFileStoreDefinition.INSTANCE;
      localKind = Kind.Single;
      localBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppFileStore.class));
      localBean.definition = appFileStoreDefinition;
      localBean.kind = localKind;
      module.declareDefinition(localBean, new Options(false, false));
      unit = Unit.INSTANCE;
      // dataSourceModule ends with two singles.
      dataSourceModule = module;
      createdAtStartMask = 3 & 1;
      overrideMask = 3 & 2;
      // A fresh Module for the database and its DAOs, the last of the seven.
      module = new Module(false, false);
      AppDatabaseDefinition appDatabaseDefinition = AppDatabaseDefinition.INSTANCE;
      // Single keeps one AppDatabase per container. A Factory here would run its creation object
      // on every lookup and build a new database object each time.
      localKind = Kind.Single;
      localBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppDatabase.class));
      localBean.definition = appDatabaseDefinition;
      localBean.kind = localKind;
      module.declareDefinition(localBean, new Options(false, false));
      UserDaoDefinition userDaoDefinition = UserDaoDefinition.INSTANCE;
      // The DAOs are factories, so every UserDao lookup runs its creation object again. The
      // AppDatabase declared just above is a Single and is built only once.
      localKind = Kind.Factory;
      localBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(UserDao.class));
      localBean.definition = userDaoDefinition;
      localBean.kind = localKind;
      module.declareDefinition(localBean, new Options(false, false));
      RateDaoDefinition rateDaoDefinition = RateDaoDefinition.INSTANCE;
      localKind = Kind.Factory;
      localBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RateDao.class));
      localBean.definition = rateDaoDefinition;
      localBean.kind = localKind;
      module.declareDefinition(localBean, new Options(false, false));
      QuestionAnswerDaoDefinition questionAnswerDaoDefinition = QuestionAnswerDaoDefinition.INSTANCE;
      localKind = Kind.Factory;
      localBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(QuestionAnswerDao.class));
      localBean.definition = questionAnswerDaoDefinition;
      localBean.kind = localKind;
      module.declareDefinition(localBean, new Options(false, false));
      AnswersDaoDefinition answersDaoDefinition = AnswersDaoDefinition.INSTANCE;
      localKind = Kind.Factory;
      localBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AnswersDao.class));
      localBean.definition = answersDaoDefinition;
      localBean.kind = localKind;
      module.declareDefinition(localBean, new Options(false, false));
      // ClearTablesDao is the fifth DAO, which brings this module to six definitions: one Single
      // and five factories.
      ClearTablesDaoDefinition clearTablesDaoDefinition = ClearTablesDaoDefinition.INSTANCE;
      localKind = Kind.Factory;
      localBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ClearTablesDao.class));
      localBean.definition = clearTablesDaoDefinition;
      localBean.kind = localKind;
      module.declareDefinition(localBean, new Options(false, false));
      unit = Unit.INSTANCE;
      // databaseModule is the final module, assigned before the list below reads it.
      databaseModule = module;
      // Arrays.asList returns a fixed-size list backed by the array. set works, but add or remove
      // throws UnsupportedOperationException, so an eighth module must be added to this array.
      // Across all seven modules there are 1 + 25 + 4 + 16 + 3 + 2 + 6 = 57 definitions.
      allModules = Arrays.asList(new Module[]{onboardingModule, presentationModule, domainModule, repositoryModule, useCaseModule, dataSourceModule, databaseModule});
   }
}
