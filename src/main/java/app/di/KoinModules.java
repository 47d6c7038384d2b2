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
import a.a.a.a.questionnaire.QuestionnaireListPresenter;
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
import app.rating.RatingPresenter;
import app.ui.registration.RegistrationPresenter;
import app.ui.welcome.WelcomePresenter;
import app.rate.wizard.WizardPresenter;
import de.solvonix.rate.data.db.AppDatabase;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Koin modules wiring the presenters, domain classes, repositories, network clients and database.
 */
public final class KoinModules {
   /**
    * Holds only one binding, an ArrayList factory registered under the "onboardingFragments"
    * qualifier, kept apart from every other module.
    */
   public static final Module onboardingModule;
   public static final Module presentationModule;
   public static final Module domainModule;
   public static final Module repositoryModule;
   public static final Module useCaseModule;
   public static final Module dataSourceModule;
   public static final Module databaseModule;
   /**
    * Set only at the very end of the static block, after all seven module fields. It keeps the
    * order onboarding, presentation, domain, repository, use case, data source, database.
    */
   public static final List<Module> allModules;

   static {
      int createdAtStartMask = 3 & 1;
      int overrideMask = 3 & 2;
      // Each module is built in this local and then published to its field. The field must be
      // assigned before the local is rebound to the next new Module, or two fields would end up
      // holding the later module.
      Module module = new Module(false, false);
      // ArrayList is a broad type, so this qualifier is what sets this list apart from any other
      // list binding. A caller must ask for it with the same "onboardingFragments" name to get
      // this definition.
      f0.d.b.l.b qualifier = a0.b.x.a_2.b("onboardingFragments");
      FragmentListDefinition fragmentListDefinition = FragmentListDefinition.INSTANCE;
      // As a Factory, the definition runs on every request rather than once. Changes one caller
      // makes to its list are therefore not handed to the next caller through the container.
      Kind onboardingKind = Kind.Factory;
      // Koin keys definitions by KClass, so the Java class is turned into one through Reflection
      // before it becomes the lookup type.
      BeanDefinition onboardingBean = new BeanDefinition(qualifier, null, Reflection.getOrCreateKotlinClass(ArrayList.class));
      onboardingBean.c = fragmentListDefinition;
      onboardingBean.a(onboardingKind);
      // Every Factory binding in this class passes the three-argument Options, and every Single
      // passes the two-argument one. Keep that pairing when a binding changes kind.
      module.a(onboardingBean, new Options(false, false, 1));
      Unit unit = Unit.INSTANCE;
      onboardingModule = module;
      createdAtStartMask = 3 & 1;
      overrideMask = 3 & 2;
      module = new Module(false, false);
      // Every presenter here is a Factory. Each injection runs its definition again instead of
      // reusing one instance, so the container never carries presenter state from one screen to
      // the next.
      MainPresenterDefinition mainPresenterDefinition = MainPresenterDefinition.INSTANCE;
      // kind is reassigned before every binding. If one of these assignments is dropped, that
      // binding silently takes the kind of the binding before it.
      Kind kind = Kind.Factory;
      // Lookups match the class passed to BeanDefinition. The definition object only supplies the
      // instance, so the name of the definition variable has no effect on what is returned for
      // this class.
      BeanDefinition bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MainPresenter.class));
      bean.c = mainPresenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      ResultMapperDefinition resultMapperDefinition = ResultMapperDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RegistrationPresenter.class));
      bean.c = resultMapperDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      StatsPresenterDefinition statsPresenterDefinition = StatsPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LoginPresenter.class));
      bean.c = statsPresenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      DetailPresenterDefinition detailPresenterDefinition = DetailPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ForgotPasswordPresenter.class));
      bean.c = detailPresenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      ScoreCalculatorDefinition scoreCalculatorDefinition = ScoreCalculatorDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(HomePresenter.class));
      bean.c = scoreCalculatorDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      ReportGeneratorDefinition reportGeneratorDefinition = ReportGeneratorDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(QuestionnaireListPresenter.class));
      bean.c = reportGeneratorDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      CounterModelDefinition counterModelDefinition = CounterModelDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(QuestionnairePresenter.class));
      bean.c = counterModelDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      ViewStateDefinition viewStateDefinition = ViewStateDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SingleChoicePresenter.class));
      bean.c = viewStateDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      ViewModelDefinition viewModelDefinition = ViewModelDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MultipleChoicePresenter.class));
      bean.c = viewModelDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      RouterDefinition routerDefinition = RouterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(OrderedChoicesPresenter.class));
      bean.c = routerDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      UseCaseDefinition useCaseDefinition = UseCaseDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(YesNoChoicePresenter.class));
      bean.c = useCaseDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      OpenEndedPresenterDefinition openEndedPresenterDefinition = OpenEndedPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(OpenEndedPresenter.class));
      bean.c = openEndedPresenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      RatingMatrixPresenterDefinition ratingMatrixPresenterDefinition = RatingMatrixPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RatingMatrixPresenter.class));
      bean.c = ratingMatrixPresenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      RatingAnswerPresenterDefinition ratingAnswerPresenterDefinition = RatingAnswerPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RatingAnswerPresenter.class));
      bean.c = ratingAnswerPresenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      RatingSmilesPresenterDefinition ratingSmilesPresenterDefinition = RatingSmilesPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RatingSmilesPresenter.class));
      bean.c = ratingSmilesPresenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      FeedbackQuestionPresenterDefinition feedbackQuestionPresenterDefinition = FeedbackQuestionPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(FeedbackQuestionPresenter.class));
      bean.c = feedbackQuestionPresenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      WizardPresenterDefinition wizardPresenterDefinition = WizardPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(WizardPresenter.class));
      bean.c = wizardPresenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      WelcomePresenterDefinition welcomePresenterDefinition = WelcomePresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(WelcomePresenter.class));
      bean.c = welcomePresenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      ProfilePresenterDefinition profilePresenterDefinition = ProfilePresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ProfilePresenter.class));
      bean.c = profilePresenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      AnswersHistoryPresenterDefinition answersHistoryPresenterDefinition = AnswersHistoryPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AnswersHistoryPresenter.class));
      bean.c = answersHistoryPresenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      RatingPresenterDefinition ratingPresenterDefinition = RatingPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RatingPresenter.class));
      bean.c = ratingPresenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      SemanticSliderPresenterDefinition semanticSliderPresenterDefinition = SemanticSliderPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SemanticSliderPresenter.class));
      bean.c = semanticSliderPresenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      NumericSliderPresenterDefinition numericSliderPresenterDefinition = NumericSliderPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(NumericSliderPresenter.class));
      bean.c = numericSliderPresenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      ItemPresenterDefinition itemPresenterDefinition = ItemPresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RatingShapesPresenter.class));
      bean.c = itemPresenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      QuestionViewModelDefinition questionViewModelDefinition = QuestionViewModelDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(VideoStimuliPresenter.class));
      bean.c = questionViewModelDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      unit = Unit.INSTANCE;
      presentationModule = module;
      createdAtStartMask = 3 & 1;
      overrideMask = 3 & 2;
      module = new Module(false, false);
      // The domain bindings are all factories, so each consumer gets the result of a fresh
      // definition call.
      RemoteSourceDefinition remoteSourceDefinition = RemoteSourceDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ExportRepository.class));
      bean.c = remoteSourceDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      LocalSourceDefinition localSourceDefinition = LocalSourceDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(QuestionnaireListUseCase.class));
      bean.c = localSourceDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      StorageDefinition storageDefinition = StorageDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(CacheDataSource.class));
      bean.c = storageDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      ServiceDefinition serviceDefinition = ServiceDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ReportsUseCase.class));
      bean.c = serviceDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      unit = Unit.INSTANCE;
      domainModule = module;
      createdAtStartMask = 3 & 1;
      overrideMask = 3 & 2;
      module = new Module(false, false);
      // Repositories are factories as well. Any state one of them holds lasts only as long as the
      // object holding the reference, and is not shared between consumers by the container.
      DateRepositoryDefinition dateRepositoryDefinition = DateRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(DateRepository.class));
      bean.c = dateRepositoryDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      LocalUserRepoDefinition localUserRepoDefinition = LocalUserRepoDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LocalUserRepo.class));
      bean.c = localUserRepoDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      SurveyRepositoryDefinition surveyRepositoryDefinition = SurveyRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SurveyRepository.class));
      // Each class in this module is bound once and without a qualifier. A second definition for
      // the same class would clash with this one unless a qualifier sets them apart.
      bean.c = surveyRepositoryDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      RegistrationRepositoryDefinition registrationRepositoryDefinition = RegistrationRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RegistrationRepository.class));
      bean.c = registrationRepositoryDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      EnvironmentConfigDefinition environmentConfigDefinition = EnvironmentConfigDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(EnvironmentConfig.class));
      bean.c = environmentConfigDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      StudyRepositoryDefinition studyRepositoryDefinition = StudyRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(StudyRepository.class));
      bean.c = studyRepositoryDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      LibraryRepositoryDefinition libraryRepositoryDefinition = LibraryRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(Repository.class));
      bean.c = libraryRepositoryDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      LoggerConfigDefinition loggerConfigDefinition = LoggerConfigDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LoggerConfig.class));
      bean.c = loggerConfigDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      SettingsRepositoryDefinition settingsRepositoryDefinition = SettingsRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AttachmentUploader.class));
      bean.c = settingsRepositoryDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(QuestionnaireRepository.class));
      bean.c = repositoryDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      MapperDefinition mapperDefinition = MapperDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PreferencesRepository.class));
      bean.c = mapperDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      PresenterDefinition presenterDefinition = PresenterDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppDataRepository.class));
      bean.c = presenterDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      NotificationRemoteRepoDefinition notificationRemoteRepoDefinition = NotificationRemoteRepoDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(NotificationRemoteRepo.class));
      bean.c = notificationRemoteRepoDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      NotificationRepositoryDefinition notificationRepositoryDefinition = NotificationRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(NotificationRepository.class));
      bean.c = notificationRepositoryDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      ProfileRepositoryDefinition profileRepositoryDefinition = ProfileRepositoryDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ProfileRepository.class));
      bean.c = profileRepositoryDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      ReportsDataSourceDefinition reportsDataSourceDefinition = ReportsDataSourceDefinition.INSTANCE;
      kind = Kind.Factory;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ReportsDataSource.class));
      bean.c = reportsDataSourceDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false, 1));
      unit = Unit.INSTANCE;
      repositoryModule = module;
      createdAtStartMask = 3 & 1;
      overrideMask = 3 & 2;
      module = new Module(false, false);
      // The network bindings switch to Kind.Single. Each is built on its first request and then
      // shared by every caller for the life of the container, instead of being rebuilt per screen.
      TokenApiDefinition tokenApiDefinition = TokenApiDefinition.INSTANCE;
      kind = Kind.Single;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TokenApi.class));
      bean.c = tokenApiDefinition;
      bean.a(kind);
      // The two-argument Options, matching the Single kind above.
      module.a(bean, new Options(false, false));
      ApiServiceDefinition apiServiceDefinition = ApiServiceDefinition.INSTANCE;
      kind = Kind.Single;
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RateApi.class));
      bean.c = apiServiceDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false));
      RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
      kind = Kind.Single;
      // d0.z_2 is bound as a Single like the two API clients, so all callers resolve the same
      // instance.
      bean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(d0.z_2.class));
      bean.c = retrofitDefinition;
      bean.a(kind);
      module.a(bean, new Options(false, false));
      unit = Unit.INSTANCE;
      useCaseModule = module;
      createdAtStartMask = 3 & 1;
      overrideMask = 3 & 2;
      module = new Module(false, false);
      // Both bindings in this module are singles. Every consumer of DynamicLinkPrefs and
      // AppFileStore therefore shares one instance.
      ContextHelperDefinition contextHelperDefinition = ContextHelperDefinition.INSTANCE;
      Kind localKind = Kind.Single;
      BeanDefinition localBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(DynamicLinkPrefs.class));
      localBean.c = contextHelperDefinition;
      localBean.a(localKind);
      module.a(localBean, new Options(false, false));
      CacheProviderDefinition cacheProviderDefinition = CacheProviderDefinition.INSTANCE;
      localKind = Kind.Single;
      localBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppFileStore.class));
      localBean.c = cacheProviderDefinition;
      localBean.a(localKind);
      module.a(localBean, new Options(false, false));
      unit = Unit.INSTANCE;
      dataSourceModule = module;
      createdAtStartMask = 3 & 1;
      overrideMask = 3 & 2;
      module = new Module(false, false);
      // AppDatabase is the only Single in this module, so all callers share one instance.
      // Switching it to Factory would run its definition on every request.
      AppDatabaseDefinition appDatabaseDefinition = AppDatabaseDefinition.INSTANCE;
      localKind = Kind.Single;
      localBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppDatabase.class));
      localBean.c = appDatabaseDefinition;
      localBean.a(localKind);
      module.a(localBean, new Options(false, false));
      UserDaoDefinition userDaoDefinition = UserDaoDefinition.INSTANCE;
      // The DAO bindings are factories and run per request, while AppDatabase above is bound once.
      localKind = Kind.Factory;
      localBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(UserDao.class));
      localBean.c = userDaoDefinition;
      localBean.a(localKind);
      module.a(localBean, new Options(false, false, 1));
      RateDaoDefinition rateDaoDefinition = RateDaoDefinition.INSTANCE;
      localKind = Kind.Factory;
      localBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(RateDao.class));
      localBean.c = rateDaoDefinition;
      localBean.a(localKind);
      module.a(localBean, new Options(false, false, 1));
      QuestionAnswerDaoDefinition questionAnswerDaoDefinition = QuestionAnswerDaoDefinition.INSTANCE;
      localKind = Kind.Factory;
      localBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(QuestionAnswerDao.class));
      localBean.c = questionAnswerDaoDefinition;
      localBean.a(localKind);
      module.a(localBean, new Options(false, false, 1));
      AnswersDaoDefinition answersDaoDefinition = AnswersDaoDefinition.INSTANCE;
      localKind = Kind.Factory;
      localBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AnswersDao.class));
      localBean.c = answersDaoDefinition;
      localBean.a(localKind);
      module.a(localBean, new Options(false, false, 1));
      ClearTablesDaoDefinition clearTablesDaoDefinition = ClearTablesDaoDefinition.INSTANCE;
      localKind = Kind.Factory;
      localBean = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ClearTablesDao.class));
      localBean.c = clearTablesDaoDefinition;
      localBean.a(localKind);
      module.a(localBean, new Options(false, false, 1));
      unit = Unit.INSTANCE;
      databaseModule = module;
      // This must stay the last statement. It reads the seven static fields, and any field
      // assigned after this line would still be null inside the list. A module that is not added
      // here is not part of allModules.
      allModules = a0.b.x.a_2.b(new Module[]{onboardingModule, presentationModule, domainModule, repositoryModule, useCaseModule, dataSourceModule, databaseModule});
   }
}
