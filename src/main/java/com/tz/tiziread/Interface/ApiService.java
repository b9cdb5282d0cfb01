/*
 * Declares the client-side contract for the app's backend HTTP API, as a Retrofit interface whose
 * implementation Retrofit generates at runtime. Each method maps one call to a request path and
 * wraps the parsed response in an RxJava 1 Observable. Only download uses GET; every other method
 * POSTs, sending most arguments as query-string pairs and a few as a serialized @Body or multipart
 * parts. Many paths are served by several methods that send different parameter subsets, so
 * choosing an overload or a numbered variant decides which fields reach the server. The interface
 * keeps no state and enforces no call order.
 */
package com.tz.tiziread.Interface;

import com.tz.tiziread.Bean.ActorBean;
import com.tz.tiziread.Bean.AddressBean;
import com.tz.tiziread.Bean.AppQueryOrderBean;
import com.tz.tiziread.Bean.BankBookApplyBean;
import com.tz.tiziread.Bean.BankMeetingListBean;
import com.tz.tiziread.Bean.BannerResultBean;
import com.tz.tiziread.Bean.BaseBean;
import com.tz.tiziread.Bean.ClassDetailBean;
import com.tz.tiziread.Bean.DataBean;
import com.tz.tiziread.Bean.ErrorFeedBackList;
import com.tz.tiziread.Bean.ErrorFeedbackInfoBean;
import com.tz.tiziread.Bean.EventShowBean;
import com.tz.tiziread.Bean.ExcellentOrderResultBean;
import com.tz.tiziread.Bean.FindUserLoginDaysBean;
import com.tz.tiziread.Bean.HistoryListBean;
import com.tz.tiziread.Bean.HomeRecommendBean;
import com.tz.tiziread.Bean.InviteRecordListBean;
import com.tz.tiziread.Bean.JifenListBean;
import com.tz.tiziread.Bean.MenuListBean;
import com.tz.tiziread.Bean.MineXindeListBean;
import com.tz.tiziread.Bean.MyAccountBean;
import com.tz.tiziread.Bean.OrderQueryResultBean;
import com.tz.tiziread.Bean.PageState818Bean;
import com.tz.tiziread.Bean.ParyDetailBean;
import com.tz.tiziread.Bean.PointListDetailBean;
import com.tz.tiziread.Bean.QuaryPostDetailBean;
import com.tz.tiziread.Bean.QueryAchievementBean;
import com.tz.tiziread.Bean.QueryAllListBean;
import com.tz.tiziread.Bean.QueryExchangeListBean;
import com.tz.tiziread.Bean.QueryMenuListBean;
import com.tz.tiziread.Bean.QueryUserLikeListBean;
import com.tz.tiziread.Bean.ReadingInterPointDetailData;
import com.tz.tiziread.Bean.ReadingInteraRuleDetailBean;
import com.tz.tiziread.Bean.ReadingInteraRuleListBean;
import com.tz.tiziread.Bean.RecommendTypeListBean;
import com.tz.tiziread.Bean.ResultBean;
import com.tz.tiziread.Bean.SchoolBagReadListItemBean;
import com.tz.tiziread.Bean.SchoolBagRecommendListBean;
import com.tz.tiziread.Bean.SchoolBagUserReadBean;
import com.tz.tiziread.Bean.SearchResultBean;
import com.tz.tiziread.Bean.ShouCangResultBean;
import com.tz.tiziread.Bean.SigninBean;
import com.tz.tiziread.Bean.SplashBean;
import com.tz.tiziread.Bean.SportBooksListBean;
import com.tz.tiziread.Bean.TeacherBookListBean;
import com.tz.tiziread.Bean.TeacherIdListBean;
import com.tz.tiziread.Bean.TextBean;
import com.tz.tiziread.Bean.TextBean2;
import com.tz.tiziread.Bean.TryListenningBean;
import com.tz.tiziread.Bean.UserCourseBean;
import com.tz.tiziread.Bean.UserInfoBean;
import com.tz.tiziread.Bean.UserMessage;
import com.tz.tiziread.Bean.UserMessageBean;
import com.tz.tiziread.Bean.UserSettingBean;
import com.tz.tiziread.Bean.VersionBean;
import com.tz.tiziread.Bean.VersionCodeResultBean;
import com.tz.tiziread.Bean.VipDataListBean;
import com.tz.tiziread.Bean.VipdataDetailBean;
import com.tz.tiziread.Bean.VoiceBookListBean;
import com.tz.tiziread.Bean.WeChatUserBean;
import com.tz.tiziread.Bean.WeChatPayBean;
import com.tz.tiziread.Bean.XindeListBean;
import com.tz.tiziread.Bean.account;
import com.tz.tiziread.Bean.aliPayConfig;
import com.tz.tiziread.Bean.e_book.E_BookDetailBean;
import com.tz.tiziread.Bean.e_book.E_BookListBean;
import com.tz.tiziread.Bean.e_book.E_BookRecommendllistBean;
import com.tz.tiziread.Bean.e_book.E_BookSearchListBean;
import com.tz.tiziread.Bean.e_book.E_BookTypeBean;
import com.tz.tiziread.Bean.e_book.HistoryE_BookResultBean;
import com.tz.tiziread.Bean.excellent.ExcellentListBean;
import com.tz.tiziread.Bean.excellent.ExcellentListDetailListBean;
import com.tz.tiziread.Bean.excellent.ExcellentQueryTypeListBean;
import com.tz.tiziread.Bean.excellent.MyExcellentCourse;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_AssessListBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_Catalogue_ListBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_CourseDetailBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_CourseHistory_Bean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_FineCourseList;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_HotCourse_ListBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_MyAssessListBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_MyCourseBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_RecommendBean;
import com.tz.tiziread.Bean.excellent.newExcellent.Excellent_TypeListBean;
import com.tz.tiziread.Bean.live.HomeLiveBean;
import com.tz.tiziread.Bean.live.LiveAppointMentBean;
import com.tz.tiziread.Bean.live.LiveListBean;
import com.tz.tiziread.Bean.live.LiveTypeBean;
import com.tz.tiziread.Bean.live.MLiveDetailBean;
import com.tz.tiziread.Bean.mActivity818ListBean;
import com.tz.tiziread.Bean.product;
import com.tz.tiziread.Bean.shop.BookBean;
import com.tz.tiziread.Bean.shop.FirstLevelBean;
import com.tz.tiziread.Bean.shop.SecondLevelBean;
import com.tz.tiziread.Bean.sport.DefaultStringBean;
import com.tz.tiziread.Bean.sport.GetSportAllBean;
import com.tz.tiziread.Bean.sport.SportDetails;
import com.tz.tiziread.Bean.sport.TestBean;
import com.tz.tiziread.Bean.upDateByIdBean;
import com.tz.tiziread.Bean.userRecordBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

//retrofit请求
public interface ApiService {

    /**
     * 会议列表
     *
     * @return
     */
    @POST("/tizireading/bankBookClub/list")
    Observable<BankMeetingListBean> bankBookClublist();

    //查询版本号
    @POST("/tizireading/ReadingVersion/queryVersion")
    Observable<VersionBean> queryVersion(@Query("app_id") String app_id);

    //查询启动图片
    @POST("/tizireading/ReadingStartImage/queryImage")
    Observable<SplashBean> queryImage(@Query("type") String type);

    //查询班级全部接口(根据推荐分类查询)
    @POST("/tizireading/ReadingCourse/queryAllList")
    Observable<QueryAllListBean> queryAllList(@Query("page") int page,
                                              @Query("pageSize") int pageSize,
                                              @Query("type") int type,
                                              @Query("course_name") String course_name,
                                              @Query("course_type") String course_type);

    //查询班级全部接口(根据分类查询)
    @POST("/tizireading/ReadingCourse/queryMoreList")
    Observable<MenuListBean> getQueryMoreList(@Query("courseType") String courseType,
                                              @Query("page") int page,
                                              @Query("pageSize") int pageSize);

    @POST("/tizireading/ReadingCourse/queryMoreList")
    Observable<MenuListBean> getQueryMoreList2(@Query("classify") String classify,
                                               @Query("page") int page,
                                               @Query("pageSize") int pageSize);

    //查询推荐模块
    @POST("/tizireading/ReadingCourse/queryIndexList")
    Observable<HomeRecommendBean> getQueryIndexList(@Query("classify") String recommendClassify);

    //查询推荐模块(竖标题)
    @POST("/tizireading/ReadingCourseType/recommendTypeList")
    Observable<RecommendTypeListBean> recommendTypeList();

    //查询班级详情
    @POST("/tizireading/ReadingCourse/queryDetail")
    Observable<ClassDetailBean> getQueryDetail(@Query("id") String id,@Query("userId") String userId);

    //查询分类列表
    @POST("/tizireading/ReadingCourseType/queryList")
    Observable<QueryMenuListBean> getQueryList();

    /*
    * 针对8.18号的一系列接口
    * */

    //活动是否开始
    @POST("/tizireading/ReadingBargain/pageStatus")
    Observable<PageState818Bean> pageStatus(@Query("bargain_userId") String bargain_userId, @Query("page") String page, @Query("userId") String userId);

    /**
     * Same endpoint as pageStatus but without bargain_userId, so the query string carries only
     * page and userId. Because page is a String here, whatever text the caller passes is sent
     * unchanged apart from URL encoding.
     */
    @POST("/tizireading/ReadingBargain/pageStatus")
    Observable<PageState818Bean> pageStatus2(@Query("page") String page, @Query("userId") String userId);

    //查询活动状态
    @POST("/tizireading/ReadingEvent/queryStatus")
    Observable<String> queryStatus818(@Query("id") String id);

    //查询活动展示
    @POST("/tizireading/ReadingAppEvent/eventShow")
    Observable<EventShowBean> eventShow();

    //查询banner
    @POST("/tizireading/ReadingCourse/bannerList")
    Observable<BannerResultBean> getBannerList();

    /*
    *
    * 用户中心
    * */
    //查询会员到期时间
    @POST("/tizireading/wxSns/findUserLoginDay")
    Observable<FindUserLoginDaysBean> findUserLoginDay(@Query("userId") String userId);


    /*
    * 查询8.18的活动列表
    * */
    @POST("/tizireading/ReadingBargain/queryList")
    Observable<mActivity818ListBean> queryList(@Query("userId") String userId);

    //查询书目列表
    @POST("/tizireading/ReadingCourse/queryBookLists")
    Observable<SportBooksListBean> queryBookLists(@Query("course_name") String course_name, @Query("page") int page, @Query("pageSize") int pageSize, @Query("userId") String userId, @Query("vip") String vip);

    //查询书目列表
    @POST("/tizireading/ReadingCourse/queryBookLists")
    Observable<SportBooksListBean> queryBookLists2(@Query("page") int page, @Query("pageSize") int pageSize, @Query("userId") String userId, @Query("vip") String vip);

    //删除用户数据
    @POST("/tizireading/ReadingUserCourse/deleteData")
    Observable<Object> deleteData(@Query("user_id") String user_id);

    //查询积分规则详情
    @POST("/tizireading/ReadingIntegraRule/queryDetail")
    Observable<List<ReadingInteraRuleDetailBean>> ReadingIntegraRulequeryDetail(@Query("getWay") String getWay);

    //查询积分规则列表
    @POST("/tizireading/ReadingIntegraRule/queryList")
    Observable<ReadingInteraRuleListBean> ReadingIntegraRulequeryList(@Query("page") String page, @Query("pageSize") String pageSize);

    //查询积分明细列表
    @POST("/tizireading/ReadingIntegraDetail/queryDetailList")
    Observable<PointListDetailBean> queryPointDetailList(@Query("userId") String userId, @Query("page") int page, @Query("pageSize") int pageSize);

    //查询用户的积分数据
    @POST("/tizireading/ReadingIntegraRule/queryData")
    Observable<ReadingInterPointDetailData> ReadingIntegraRulequeryData(@Query("userId") String userId);

    //查询积分兑换书籍列表
    @POST("/tizireading/readingGoodType/integralGoodsTypeResults")
    Observable<JifenListBean> integralGoodsTypeResultsall();

    //查询积分兑换书籍列表
    @POST("/tizireading/readingGoodType/integralGoodsTypeResults")
    Observable<JifenListBean> integralGoodsTypeResults(@Query("goodStype") String goodStype, @Query("page") int page, @Query("size") int size);

    /**
     * Unlike integralGoodsTypeResults, page and size are Strings here, so the caller formats them.
     * Retrofit appends the pairs in declared order (goodStype, page, parentId, size) and leaves
     * out any argument that is null.
     */
    @POST("/tizireading/readingGoodType/integralGoodsTypeResultsNew")
    Observable<SecondLevelBean> integralGoodsTypeResultsNew(@Query("goodStype") String goodStype, @Query("page") String page, @Query("parentId") String parentId, @Query("size") String size);

    /**
     * Overload of the four-argument method on the same path, chosen by Java from the argument
     * count. For example, integralGoodsTypeResultsNew("3") sends only parentId=3, with no type
     * filter or paging.
     */
    @POST("/tizireading/readingGoodType/integralGoodsTypeResultsNew")
    Observable<SecondLevelBean> integralGoodsTypeResultsNew(@Query("parentId") String parentId);

    /**
     * Takes no parameters. Because a POST needs a body, Retrofit sends an empty one. The
     * FirstLevelBean result sits one level above the SecondLevelBean that
     * integralGoodsTypeResultsNew returns.
     */
    @POST("/tizireading/readingGoodType/listParentType")
    Observable<FirstLevelBean> listParentType();

    /**
     * The id is a primitive int, so it can never be null and is always sent. Retrofit writes it as
     * decimal text, for example findById(42) produces id=42.
     */
    @POST("/tizireading/readingGoodType/findById")
    Observable<BookBean> findById(@Query("id") int id);

    //读取富文本
    @POST("/tizireading/fileUpoad/readHtml")
    Observable<TextBean> getRichText(@Query("htmlPath") String htmlPath);

    /*
    * 积分兑换
    *
    * */
    //添加兑换记录
    @POST("/tizireading/ReadingExchangeRecord/addRecord")
    Observable<TextBean> addRecord(@Query("address") String address,
                                   @Query("goodId") String goodId,
                                   @Query("name") String name,
                                   @Query("phone") String phone,
                                   @Query("userId") String userId);

    //获取预支付订单
    @POST("/tizireading/ReadingExchangeRecord/outTradeNoPay")
    Observable<WeChatPayBean> outTradeNoPay(@Query("outTradeNo") String outTradeNo, @Query("payType") String payType);

    //获取阿里支付预支付订单
    @POST("/tizireading/ReadingExchangeRecord/outTradeNoPay")
    Observable<TextBean> outTradeNoPay2(@Query("outTradeNo") String outTradeNo, @Query("payType") String payType);

    //添加兑换记录
    @POST("/tizireading/ReadingExchangeRecord/addRecordOrder")
    Observable<TextBean> addRecordOrder(@Query("address") String address, @Query("goodId") String goodId, @Query("name") String name, @Query("phone") String phone, @Query("userId") String userId);

    //查询兑换列表列表
    @POST("/tizireading/ReadingExchangeRecord/queryExchangeList")
    Observable<QueryExchangeListBean> queryExchangeList(@Query("userId") String userId, @Query("page") int page, @Query("pageSize") int pageSize);

    //查询地址信息
    @POST("/tizireading/ReadingExchangeRecord/queryInformation")
    Observable<AddressBean> queryInformation(@Query("userId") String userId);

    /**
     * Served by the wxSns controller and returns UserMessage. This is a different type from the
     * UserMessageBean that getUserMsg returns, so the two results cannot be handled by the same
     * code.
     */
    @POST("/tizireading/wxSns/getVipMsg")
    Observable<UserMessage> getVipMsg(@Query("userId") String userId);

    //查询会员信息
    @POST("/tizireading/ReadingUserData/queryDetail")
    Observable<VipdataDetailBean> queryDetail(@Query("type") int type, @Query("userId") String userId);

    //查询海报详情
    @POST("/tizireading/ReadingAppPoster/queryDetail")
    Observable<QuaryPostDetailBean> queryDetail(@Query("id") String id);

    /**
     * Uses the same ReadingAppPoster controller as queryDetail(String id), but looks the record up
     * by phone rather than id and returns a ParyDetailBean.
     */
    @POST("/tizireading/ReadingAppPoster/patyDetail")
    Observable<ParyDetailBean> patyDetail(@Query("phone") String phone);

    //添加会员信息

    @POST("/tizireading/ReadingUserData/addRecord")
    Observable<TextBean> addRecord(@Query("courseId") String courseId, @Query("userId") String userId, @Query("videoTime") String videoTime);

    /**
     * The method name matches its return type's name, which Java allows because method and type
     * names live in separate namespaces. This variant filters the ReadingUserData list only by
     * serviceId.
     */
    @POST("/tizireading/ReadingUserData/queryList")
    Observable<VipDataListBean> VipDataListBean(@Query("page") int page, @Query("pageSize") int pageSize, @Query("serviceId") String serviceId);

    /**
     * Same path as VipDataListBean, with phone added as a filter. Query pairs are sent in the
     * order page, pageSize, phone, serviceId.
     */
    @POST("/tizireading/ReadingUserData/queryList")
    Observable<VipDataListBean> VipDataListBean2(@Query("page") int page, @Query("pageSize") int pageSize, @Query("phone") String phone, @Query("serviceId") String serviceId);

    //查询激活码是否可用
    @POST("/tizireading/ReadingActivecode/queryStatus")
    Observable<String> queryStatus(@Query("activeCode") String activeCode);

    //查询用户是否被挤出局(别处登录的问题)
    @POST("/tizireading/ReadingLogin/queryStatus")
    Observable<Object> queryStatus(@Query("machine_code") String machine_code, @Query("user_id") String user_id);

    //查询课程状态
    @POST("/tizireading/MyCourse/queryStatus")
    Observable<TextBean> MyCoursequeryStatus(@Query("userId") String user_id, @Query("courseUuid") String courseUuid);

    //添加记录
    @POST("/tizireading/ReadingLogin/addRecord")
    Observable<Object> addRecord(@Query("machine_code") String machine_code, @Query("user_id") String user_id);

    //领取一个激活码
    @POST("/tizireading/ReadingActivecode/addActivecode")
    Observable<String> addActivecode(@Query("agency_id") String agency_id, @Query("android") int android);

    //查询历史记录列表
    @POST("/tizireading/ReadingUserCourse/querycourseLists")
    Observable<HistoryListBean> querycourseLists(@Query("page") int page, @Query("pageSize") int pageSize, @Query("user_id") String user_id);

    //注册关联，或者领取绘本，视频
    @POST("/tizireading/ReadingUserCourse/addRelation")
    Observable<TextBean> addRelation(@Query("course_id") String course_id, @Query("user_id") String user_id, @Query("time") String time);

    //查询绑定会员时长
    @POST("/tizireading/ReadingSignIn/queryTotalNum")
    Observable<FindUserLoginDaysBean> queryTotalNum(@Query("user_id") String user_id);

    //查询成就勋章
    @POST("/tizireading/ReadingUserCourse/queryAchievement")
    Observable<QueryAchievementBean> queryAchievement(@Query("user_id") String user_id);

    //查询视听时长
    @POST("/tizireading/ReadingUserFine/queryTime")
    Observable<DataBean> queryTime(@Query("chapterId") String chapterId, @Query("userId") String userId);

    //查询用户喜欢的模块
    @POST("/tizireading/ReadingUserLike/queryUserLike")
    Observable<QueryUserLikeListBean> queryUserLike(@Query("userId") String userId);

    //点击参与
    @POST("/tizireading/ReadingBargain/addBargain")
    Observable<TextBean> addBargain(@Query("bargainUserId") String bargainUserId, @Query("userId") String userId);

    //初始化免单
    @POST("/tizireading/ReadingBargain/addFree")
    Observable<TextBean> addFree(@Query("userId") String userId);


    //签到
    @POST("/tizireading/ReadingSignIn/signIn")
    Observable<SigninBean> signIn(@Query("user_id") String user_id);

    //获取打卡积分
    @POST("/tizireading/ReadingSignIn/addIntegra")
    Observable<String> addIntegra(@Query("userId") String userId);


    /*
    * 文化馆列表
    * */
    //查询最热的文章列表
    @POST("/tizireading/courseText/findListToisNotice")
    Observable<E_BookRecommendllistBean> findListToisNotice(@Query("page") int page, @Query("size") int size);
    //查询文章分类列表
    @POST("/tizireading/courseTextClassify/findListByShow")
    Observable<E_BookTypeBean> findListByShow();
    //查询按分类的文章列表
    @POST("/tizireading/courseText/findListOrderQuery")
    Observable<E_BookListBean> findListOrderQuery(@Query("classify") String classify, @Query("query") int query, @Query("page") int page, @Query("size") int size);

    //查询文章详情
    @POST("/tizireading/courseText/findDetailById")
    Observable<E_BookDetailBean> findDetailById(@Query("id") String id);

    //按课程名搜索
    @POST("/tizireading/ReadingCourse/findListByCourseName")
    Observable<SearchResultBean> findListByCourseName(@Query("courseName") String courseName, @Query("page") int page, @Query("size") int size);

    //按照模组查询文章详情
    @POST("/tizireading/ReadingCourse/findListByName")
    Observable<SearchResultBean> findListByName(@Query("courseName") String courseName, @Query("page") int page, @Query("size") int size);

    //文化馆模糊搜索
    @POST("/tizireading/courseText/searchListToTextName")
    Observable<E_BookSearchListBean> searchListToTextName(@Query("page") int page, @Query("size") int size, @Query("textName") String textName);

    /**
     * Sends the product object as the request body, encoded by whichever converter the Retrofit
     * instance uses. appUnifiedorder(product) and appUnifiedorderExcellen take the same body type
     * on other weixinPay paths, and all three return WeChatPayBean.
     */
    @POST("/tizireading/weixinPay/appFineCourse")
    Observable<WeChatPayBean> appFineCourse(@Body product product);

    /*
    * 个人中心
    *
    * */
    //查询回归用户
    @POST("/tizireading/ReadingActivecode/InvalidMember")
    Observable<DataBean> InvalidMember(@Query("phone") String phone);

    //发送验证码
    @POST("/tizireading/appUser/chenkPhone")
    Observable<TextBean> chenkPhone(@Query("phone") String phone, @Query("type") String type);

    //注册校验
    @POST("/tizireading/appUser/checkPhone")
    Observable<VersionCodeResultBean> checkPhone(@Query("phone") String phone);

    //关联账号
    @POST("/tizireading/ReadingActivecode/joinMember")
    Observable<ResultBean> joinMember(@Query("phone") String phone);

    //关联账号2.0

    @POST("/tizireading/ReadingActivecode/joinMember")
    Observable<TextBean> joinMember2(@Query("phone") String phone, @Query("active_code") String active_code);

    //升级vip
    @POST("/tizireading/ReadingActivecode/joinVip")
    Observable<ResultBean> joinVip(@Query("phone") String phone, @Query("name") String name, @Query("price") String price, @Query("service_id") String service_id, @Query("active_code") String active_code);

    //升级vip
    @POST("/tizireading/ReadingActivecode/joinVip")
    Observable<ResultBean> joinVip2(@Query("phone") String phone, @Query("name") String name, @Query("price") String price);

    /**
     * Shares both its name and its path with the three-argument joinVip2, but returns TextBean
     * instead of ResultBean. Java picks the overload by argument count, so adding or dropping one
     * argument quietly changes the response type the caller gets.
     */
    @POST("/tizireading/ReadingActivecode/joinVip")
    Observable<TextBean> joinVip2(@Query("phone") String phone, @Query("active_code") String active_code);

    /**
     * Posts to joinAppVip rather than joinVip, adds a type field and returns DataBean. Its four
     * arguments are all Strings and are sent in declared order.
     */
    @POST("/tizireading/ReadingActivecode/joinAppVip")
    Observable<DataBean> joinAppVip(@Query("phone") String phone, @Query("name") String name, @Query("price") String price, @Query("type") String type);

    //书籍购买
    @POST("/tizireading/weixinPay/appUnifiedorder")
    Observable<WeChatPayBean> appUnifiedorder(@Body product product);

    //查询支付订单
    @POST("/tizireading/weixinPay/APPorderquery")
    Observable<AppQueryOrderBean> APPorderquery(@Query("outTradeNo") String outTradeNo);

    /**
     * Sends an aliPayConfig as the request body and returns TextBean. That is the same result type
     * outTradeNoPay2 uses for its query-based call to the ReadingExchangeRecord controller.
     */
    @POST("/tizireading/aliPay/aliAppPay")
    Observable<TextBean> aliAppPay(@Body aliPayConfig aliPayConfig);

    //添加申请
    @POST("/tizireading/bankBookApply/addApply")
    Observable<BaseBean> addApply(@Body BankBookApplyBean bankBookApply);

    /**
     * Takes no parameters, so Retrofit posts an empty body. Any value needed later, such as the
     * auth_code that loginByAli sends, has to come from the response or elsewhere.
     */
    @POST("/tizireading/aliPayLogin/getAuthCode")
    Observable<TextBean> getAuthCode();


    /**
     * One of five login methods that all return UserInfoBean, so a single success path can handle
     * every login route. This one sends just the auth_code as a query pair.
     */
    @POST("/tizireading/aliPayLogin/login")
    Observable<UserInfoBean> loginByAli(@Query("auth_code") String auth_code);

    /**
     * Login variant that sends access_token, phone and user_id together in the query string. Any
     * of them that is null is omitted from the request.
     */
    @POST("/tizireading/aliPayLogin/loginPhone")
    Observable<UserInfoBean> loginByAliPhone(@Query("access_token") String access_token, @Query("phone") String phone, @Query("user_id") String user_id);

    /**
     * The simplest login variant: it sends only the phone number, under the appUser controller.
     */
    @POST("/tizireading/appUser/loginByPhone")
    Observable<UserInfoBean> loginByPhone(@Query("phone") String phone);

    /**
     * Unlike the other login methods, this one sends its input as a serialized WeChatUserBean body
     * rather than as query pairs.
     */
    @POST("/tizireading/appUser/loginByWxApp")
    Observable<UserInfoBean> loginByWxApp(@Body WeChatUserBean weChatUser);

    /**
     * The body type is the ReadingUserBean class nested in UserMessageBean.DataBean, and
     * UserMessageBean is the type getUserMsg returns. The response comes back as a separate
     * UserSettingBean.
     */
    @POST("/tizireading/appUser/updateUser")
    Observable<UserSettingBean> updateUser(@Body UserMessageBean.DataBean.ReadingUserBean user);

    /*
    *
    * 服务号用户绑定手机号
    *
    * */
    @POST("/tizireading/appUser/insertUserPhone")
    Observable<Object> insertUserPhone(@Query("phone") String phone, @Query("userId") String userId);

    //文件上传
    @Multipart
    @POST("/tizireading/fileUpoad/fileUploadOss")
    Observable<DataBean> fileUploadOss(@Part List<MultipartBody.Part> parts);

    /**
     * Uses the same fileUpoad controller as fileUploadOss but takes no parameters and sends no
     * parts. It returns the same DataBean type.
     */
    @POST("/tizireading/fileUpoad/findUuid")
    Observable<DataBean> findUuid();

    //文件上传
    @Multipart
    @POST("/errorFeedbackInfo/updateFiles")
    Observable<DataBean> updateFiles(@Part List<MultipartBody.Part> parts);

    /*
 * 在线反馈
 * */
    @POST("/errorfeedback/findErrorFeedback")
    Observable<ErrorFeedBackList> findErrorFeedback();

    /**
     * Unlike most paths, this one has no /tizireading prefix. A leading slash makes Retrofit
     * resolve the path against the host root of the base URL, dropping any path the base URL has;
     * updateFiles and findErrorFeedback behave the same way.
     */
    @POST("/errorFeedbackInfo/insertErrorFeedbackInfo")
    Observable<BaseBean> insertErrorFeedbackInfo(@Body ErrorFeedbackInfoBean errorFeedbackInfo);

    //添加app用户打开app的记录
    @POST("/tizireading/appStatistics/v1.0/add")
    Observable<DataBean> appUserRecord(@Body userRecordBean userRecord);


    /**
     * Goes to the same appStatistics controller as appUserRecord, with v1.0 written into the path
     * literal. Changing that version means editing both annotations.
     */
    @POST("/tizireading/appStatistics/v1.0/updateById")
    Observable<DataBean> updateById(@Body upDateByIdBean upDateById);

    /*
    * 微信支付结果
    *
    * */
    @POST("/tizireading/weixinPay/orderquery")
    Observable<OrderQueryResultBean> orderquery(@Query("outTradeNo") String outTradeNo);

    /**
     * The third weixinPay method that posts a product body. It differs from appFineCourse and
     * appUnifiedorder(product) only in its final path segment.
     */
    @POST("/tizireading/weixinPay/appUnifiedorderExcellen")
    Observable<WeChatPayBean> appUnifiedorderExcellen(@Body product product);

    /**
     * Sends textId and userId as query pairs to courseText/lookCourseText and returns a TextBean.
     */
    @POST("/tizireading/courseText/lookCourseText")
    Observable<TextBean> lookCourseText(@Query("textId") String textId, @Query("userId") String userId);


    /*
    * 查询图文记录
    *
    * */

    @POST("/tizireading/userText/getUserTextInfo")
    Observable<HistoryE_BookResultBean> getUserTextInfo(@Query("page") int page, @Query("size") int size, @Query("userId") String userId);


    /**
     * Returns Observable<Object>, so the converter decodes the response with no bean type. Callers
     * get no typed fields and can only observe emission or error.
     */
    @POST("/tizireading/ReadingUserActive/addActive")
    Observable<Object> addActive(@Query("phone") String phone, @Query("userId") String userId);

    /**
     * Like addActive, returns Observable<Object>. It sends courseId and userId to
     * ReadingDataCollect.
     */
    @POST("/tizireading/ReadingDataCollect/addUserData")
    Observable<Object> addUserData(@Query("courseId") String courseId, @Query("userId") String userId);

    /**
     * Posts to the same ReadingUserFine controller that queryTime reads with chapterId and userId.
     * Here time is passed as a String, so the caller chooses its format.
     */
    @POST("/tizireading/ReadingUserFine/addUserFine")
    Observable<DataBean> addUserFine(@Query("chapterId") String chapterId, @Query("courseId") String courseId, @Query("time") String time, @Query("userId") String userId);

    /**
     * Identifies the user by a query key named "id", not the "userId" or "user_id" keys most other
     * methods use.
     */
    @POST("/tizireading/appUser/getUserMsg")
    Observable<UserMessageBean> getUserMsg(@Query("id") String id);

    /**
     * Another path with no /tizireading prefix, so it resolves from the host root. It takes no
     * parameters and posts an empty body.
     */
    @POST("/voicebookInfo/voicebookList")
    Observable<VoiceBookListBean> VoicebookList();

    /**
     * Takes no parameters and returns TextBean2, a type no other method here uses.
     */
    @POST("/tizireading/ReadingAboutus/queryDetail")
    Observable<TextBean2> aboutqueryDetail();

    /**
     * Sends sportContext in the query string and SportDetails as the body of the same POST. With
     * encoded = true, Retrofit does not percent-encode the value, so the caller must encode it
     * first. For example, a raw value "a&b" would be read by the server as sportContext=a plus a
     * separate parameter named b.
     */
    @POST("/tizireading/sportDetails/add")
    Observable<DefaultStringBean> add(@Query(encoded = true, value = "sportContext") String sportContext,
                                      @Body SportDetails sportDetails);

    /**
     * Looks up a track by detailId. The caller must supply that id; no other method here returns
     * it as a typed field.
     */
    @POST("/tizireading/sportDetails/findTrack")
    Observable<TestBean> findTrack(@Query("detailId") String detailId);


    /**
     * Pages through a user's sport records using "size" as the page-length key, not the "pageSize"
     * used by many other list methods.
     */
    @POST("/tizireading/sportDetails/getSportAll")
    Observable<GetSportAllBean> getSportAll(@Query("page") int page,
                                            @Query("size") int size,
                                            @Query("userId") String userId);



    //文件下载
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String fileUrl);


    //查询评论评论列表
    @POST("/tizireading/comment/findAllComment")
    Observable<XindeListBean> findAllComment(@Query("courseId") String courseId, @Query("page") int page,
                                             @Query("size") int size);

    //查询我的评论列表
    @POST("/tizireading/comment/userCoursesComm")
    Observable<MineXindeListBean> userCoursesComm(@Query("userId") String userId, @Query("page") int page,
                                                  @Query("size") int size);

    //添加访问次数统计
    @POST("/tizireading/ReadingCourse/addNum")
    Observable<TextBean> addNum(@Query("id") String id);

    //添加评论
    @POST("/tizireading/ReadingFineComment/addComment")
    Observable<DataBean> addComment(@Query("phone") String phone,
                                    @Query("userId") String userId,
                                    @Query("courseId") String courseId,
                                    @Query("chapterId") String chapterId,
                                    @Query("content") String content);


    //查询课程详情
    @POST("/tizireading/excellentCourse/findByIdApp")
    Observable<ClassDetailBean> findByIdApp(@Query("courseId") String courseId);

    //插入订单
    @POST("/tizireading/fineOrder/insertOrder")
    Observable<ExcellentOrderResultBean> insertOrder(@Query("userId") String userId,
                                                     @Query("courseId") String courseId,
                                                     @Query("orderPrice") String orderPrice,
                                                     @Query("income") String income);
    //修改订单状态
    @POST("/tizireading/buyOrder/updateOrder")
    Observable<BaseBean> updateOrder(@Query("orderCode") String orderCode);

    //查询赠送课程会员
    @POST("/tizireading/MyFineCourse/queryStatus")
    Observable<DataBean> queryMyCourseStatus(@Query("courseId") String courseId, @Query("userId") String userId);

    //APP查询直播类型
    @POST("/tizireading/ReadingLiveType/queryList")
    Observable<LiveTypeBean> ReadingLiveTypequeryList(@Query("type") String type);

    //添加直播预约
    @POST("/tizireading/ReadingLiveAppointment/addAppointment")
    Observable<TextBean> addAppointment(@Query("liveId") String liveId, @Query("userId") String userId);

    //查询我的预约列表
    @POST("/tizireading/live/getLiveByUserId")
    Observable<LiveAppointMentBean> getLiveByUserId(@Query("page") int page, @Query("size") int size, @Query("userId") String userId);

    //查询我参加的直播
    @POST("/tizireading/live/getLiveByParams")
    Observable<LiveListBean> getLiveByParams(@Query("page") int page, @Query("size") int size, @Query("typeId") String typeId, @Query("userId") String userId);


    //查询首页的数据
    @POST("/tizireading/live/getLiveByIsShow")
    Observable<HomeLiveBean> getLiveByIsShow();

    /**
     * Overloads the no-argument getLiveByIsShow on the same path. Here userId is an int and
     * therefore always sent, while the other overload sends no query pairs at all.
     */
    @POST("/tizireading/live/getLiveByIsShow")
    Observable<HomeLiveBean> getLiveByIsShow(@Query("userId") int userId);


    //查询直播详情
    @POST("/tizireading/live/getLiveDetail")
    Observable<MLiveDetailBean> getLiveDetail(@Query("id") String id, @Query("userId") String userId);

    //查询精课专题
    @POST("/tizireading/ReadingExcellentSeries/querySeriesLists")
    Observable<ExcellentListBean> ReadingExcellentquerySeriesLists(@Query("user_id") String user_id, @Query("course_type") String course_type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Same path as ReadingExcellentquerySeriesLists, but filters by series_name instead of
     * course_type.
     */
    @POST("/tizireading/ReadingExcellentSeries/querySeriesLists")
    Observable<ExcellentListBean> ReadingExcellentquerySeriesLists2(@Query("user_id") String user_id, @Query("series_name") String series_name, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Lists series from the same controller as ReadingExcellentquerySeriesLists without sending
     * any user_id, filtering only by course_type.
     */
    @POST("/tizireading/ReadingExcellentSeries/queryAllSeriesList")
    Observable<ExcellentListBean> queryAllSeriesList(@Query("course_type") String course_type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Same path as queryAllSeriesList, with series_name in place of course_type.
     */
    @POST("/tizireading/ReadingExcellentSeries/queryAllSeriesList")
    Observable<ExcellentListBean> queryAllSeriesList2(@Query("series_name") String series_name, @Query("page") int page, @Query("pageSize") int pageSize);

    //根据分类id和页码查询当前分类的分页课程列表
    @POST("/tizireading/excellentCourse/findByParamsPageApp")
    Observable<ExcellentListDetailListBean> findByParamsPageApp(@Query("userId") String userId, @Query("seriesId") String type, @Query("page") int page, @Query("size") int pageSize);

    /**
     * Adds courseName to findByParamsPageApp's query. The server sees annotation names, not Java
     * parameter names, so the argument called type goes out as seriesId and pageSize goes out as
     * size.
     */
    @POST("/tizireading/excellentCourse/findByParamsPageApp")
    Observable<ExcellentListDetailListBean> findByParamsPageApp2(@Query("userId") String userId, @Query("courseName") String courseName, @Query("seriesId") String type, @Query("page") int page, @Query("size") int pageSize);

    //查询用户开通的课程列表
    @POST("/tizireading/ReadingExcellentSeries/queryList")
    Observable<ExcellentQueryTypeListBean> ReadingExcellentqueryList(@Query("user_id") String user_id);
    /**
     * A separate queryListn path that takes no user_id but returns the same
     * ExcellentQueryTypeListBean as ReadingExcellentqueryList.
     */
    @POST("/tizireading/ReadingExcellentSeries/queryListn")
    Observable<ExcellentQueryTypeListBean> ReadingExcellentqueryListn();
    /**
     * Returns the same ExcellentListDetailListBean as findByParamsPageApp but sends no userId. Its
     * page-length key is "pageSize" rather than "size".
     */
    @POST("/tizireading/excellentCourse/queryAllCourseList")
    Observable<ExcellentListDetailListBean> queryAllCourseList(@Query("seriesId") String seriesId, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Same path as queryAllCourseList, with courseName added as a name filter.
     */
    @POST("/tizireading/excellentCourse/queryAllCourseList")
    Observable<ExcellentListDetailListBean> queryAllCourseList2(@Query("seriesId") String seriesId, @Query("courseName") String courseName, @Query("page") int page, @Query("pageSize") int pageSize);

    //查询我开通的精课
    @POST("/tizireading/MyCourse/queryMyList")
    Observable<MyExcellentCourse> queryMyList(@Query("userId") String userId, @Query("page") int page, @Query("pageSize") int pageSize);

    //查询普通会员海报
    @POST("/tizireading/ReadingCoursePoster/queryPoster")
    Observable<Object> queryPoster(@Query("courseId") String courseId);

    //查询名言列表
    @POST("/tizireading/ReadingFamousQuotes/queryQuotesList")
    Observable<ActorBean> queryQuotesList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Pages a user's accounts, with "size" as the page-length key. Results come back in a
     * MyAccountBean.
     */
    @POST("/tizireading/account/getAccounts")
    Observable<MyAccountBean> getAccounts(@Query("userId") String userId, @Query("page") int page, @Query("size") int size);

    /**
     * Posts an account object as the JSON-or-other converter body and returns ResultBean.
     */
    @POST("/tizireading/account/insertAccount")
    Observable<ResultBean> insertAccount(@Body account account);

    //查询邀请记录
    @POST("/tizireading/inviteRecord/getIncitesList")
    Observable<InviteRecordListBean> getIncitesList(@Query("inviteType") String inviteType, @Query("inviteUserId") String inviteUserId,
                                                    @Query("page") int page, @Query("size") int size);

    /**
     * Pages the teacher list using page and pageSize.
     */
    @POST("/tizireading/teacher/queryTeacherInfoList")
    Observable<TeacherBookListBean> queryTeacherInfoList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Here teacherId is an int, so it is always sent as decimal text. The paging keys are page and
     * size.
     */
    @POST("/tizireading/ReadingCourse/findListByTeacherId")
    Observable<TeacherIdListBean> findListByTeacherId(@Query("page") int page, @Query("size") int size, @Query("teacherId") int teacherId);

    //查询精品课程
    @POST("/tizireading/fineCourse/getFineCoursePageApp")
    Observable<Excellent_FineCourseList> getFineCoursePageApp(@Query("page") int page, @Query("size") int pageSize,
                                                              @Query("type") String type,
                                                              @Query("orderParam") String orderParam);

    /**
     * One of three getFineCoursePageApp overloads on the same path, and Java tells them apart by
     * parameter types. For example, (1, 10, "x") sends orderParam=x, while ("x", 1, 10) sends
     * courseAndauthorName=x; the four-argument form also sends type.
     */
    @POST("/tizireading/fineCourse/getFineCoursePageApp")
    Observable<Excellent_FineCourseList> getFineCoursePageApp(@Query("page") int page, @Query("size") int pageSize,
                                                              @Query("orderParam") String orderParam);

    //搜索精品课程
    @POST("/tizireading/fineCourse/getFineCoursePageApp")
    Observable<Excellent_FineCourseList> getFineCoursePageApp(@Query("courseAndauthorName") String courseAndauthorName, @Query("page") int page, @Query("size") int pageSize);

    //查询最热门的课程
    @POST("/tizireading/fineCourse/getHotFineCoursePage")
    Observable<Excellent_HotCourse_ListBean> getHotFineCoursePage(@Query("page") int page, @Query("size") int pageSize);

    //查询课程推荐轮播图
    @POST("/tizireading/fineCourse/getFineCourseMap")
    Observable<Excellent_RecommendBean> getFineCourseMap();

    //查询我的课程
    @POST("/tizireading/MyFineCourse/queryMyList")
    Observable<Excellent_MyCourseBean> queryMyList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("userId") String userId);


    //查询精课历史浏览记录
    @POST("/tizireading/ReadingUserFine/fineList")
    Observable<Excellent_CourseHistory_Bean> fineList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("userId") String userId);

    //查询课程目录
    @POST("/tizireading/fineChapter/getCourseChapterTree")
    Observable<Excellent_Catalogue_ListBean> getCourseChapterTree(@Query("fineCourseId") String courseId, @Query("userId") String userId);

    //查询精品课程详情
    @POST("/tizireading/fineCourse/getFineCourseDeteilById")
    Observable<Excellent_CourseDetailBean> getFineCourseDeteilById(@Query("id") String id);

    //查询试听课程详情
    @POST("/tizireading/fineCourse/getNFineCourseDeteilById")
    Observable<Excellent_CourseDetailBean> getNFineCourseDeteilById(@Query("id") String id, @Query("serviceId") String serviceId);

    //查询评论
    @POST("/tizireading/ReadingFineComment/queryComment")
    Observable<Excellent_AssessListBean> queryComment(@Query("page") int page, @Query("pageSize") int pageSize, @Query("courseId") String courseId, @Query("chapterId") String chapterId);

    /**
     * Overload without chapterId. With the same arguments, it sends exactly what the four-argument
     * version would send if chapterId were null.
     */
    @POST("/tizireading/ReadingFineComment/queryComment")
    Observable<Excellent_AssessListBean> queryComment(@Query("page") int page, @Query("pageSize") int pageSize, @Query("courseId") String courseId);


    //查询我的评论
    @POST("/tizireading/ReadingFineComment/queryMyList")
    Observable<Excellent_MyAssessListBean> queryExcellentMyList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("userId") String userId);

    //查询课程类型
    @POST("/tizireading/fineCourse/queryTypeList")
    Observable<Excellent_TypeListBean> queryTypeList();

    /**
     * Overloads appUnifiedorder(product) but goes to a different controller: query pairs to
     * buyOrder instead of a body to weixinPay, and it returns ExcellentOrderResultBean. Its four
     * keys match insertOrder's, which targets fineOrder.
     */
    @POST("/tizireading/buyOrder/appUnifiedorder")
    Observable<ExcellentOrderResultBean> appUnifiedorder(@Query("userId") String userId,
                                                         @Query("courseId") String courseId,
                                                         @Query("orderPrice") String orderPrice,
                                                         @Query("income") String income);

    /**
     * Targets fineOrder/updateOrder, while updateOrder targets buyOrder/updateOrder. Both send
     * only orderCode, so the method name alone decides which controller receives it.
     */
    @POST("/tizireading/fineOrder/updateOrder")
    Observable<BaseBean> excellentupdateOrder(@Query("orderCode") String orderCode);

    /**
     * Lives under /collection with no /tizireading prefix, so it resolves from the host root. It
     * shares its last segment with getschoolbagUserCourses but is a different endpoint.
     */
    @POST("/collection/getUserCourses")
    Observable<ShouCangResultBean> getUserCourses(@Query("page") int page,
                                                  @Query("size") int size,
                                                  @Query("userId") String userId);

    /**
     * Sends a courseUuid and userId pair and returns ResultBean rather than the BaseBean that the
     * other collection calls return.
     */
    @POST("/collection/findCollStatus")
    Observable<ResultBean> findCollStatus(@Query("courseUuid") String courseUuid, @Query("userId") String userId);

    /**
     * Takes the same courseUuid and userId pair as findCollStatus and dellUserCourses, so all
     * three address one collection entry by that pair.
     */
    @POST("/collection/insertCollection")
    Observable<BaseBean> insertCollection(@Query("courseUuid") String courseUuid, @Query("userId") String userId);

    /**
     * Removes the entry named by courseUuid and userId. It sends the same keys as
     * insertCollection.
     */
    @POST("/collection/dellUserCourses")
    Observable<BaseBean> dellUserCourses(@Query("courseUuid") String courseUuid, @Query("userId") String userId);


    /**
     * Sends the comment text as a query pair, which Retrofit URL-encodes. This posts to the
     * comment controller, not the ReadingFineComment path that addComment uses.
     */
    @POST("/tizireading/comment/insertComment")
    Observable<ResultBean> insertComment(@Query("content") String content,
                                         @Query("courseId") String courseId,
                                         @Query("userId") String userId,
                                         @Query("userNickname") String userNickname);


    /**
     * Filters the user's bag list by courseName. If courseName is null, only page, size and userId
     * are sent.
     */
    @POST("/tizireading/userBags/getCoursesBags")
    Observable<UserCourseBean> getCoursesBags(@Query("courseName") String courseName,
                                              @Query("page") int page,
                                              @Query("size") int size,
                                              @Query("userId") String userId);

    /**
     * Addresses one bag entry by courseUuid and userId, the same keys insertUserBags takes.
     */
    @POST("/tizireading/userBags/delUserBags")
    Observable<BaseBean> delUserBags(@Query("courseUuid") String courseUuid,
                                     @Query("userId") String userId);

    /**
     * Sends the same two keys as delUserBags but to insertUserBags. It differs from addUserBags
     * only in not sending a status.
     */
    @POST("/tizireading/userBags/insertUserBags")
    Observable<BaseBean> insertUserBags(@Query("courseUuid") String courseUuid,
                                        @Query("userId") String userId);

    /**
     * Like insertUserBags, but it also sends status. The keys go out in the order courseUuid,
     * status, userId.
     */
    @POST("/tizireading/userBags/addUserBags")
    Observable<BaseBean> addUserBags(@Query("courseUuid") String courseUuid,
                                     @Query("status") String status,
                                     @Query("userId") String userId);

    /**
     * Identifies the course by a courseId key rather than the courseUuid the other userBags calls
     * use. It returns Observable<Object>.
     */
    @POST("/tizireading/userBags/updateBagStatus")
    Observable<Object> updateBagStatus(@Query("courseId") String courseId,
                                       @Query("userId") String userId);

    /**
     * Has the same final segment as getuserBagsIsBagCourses but lives under ReadingCourse, sends
     * no userId and returns TryListenningBean.
     */
    @POST("/tizireading/ReadingCourse/getIsBagCourses")
    Observable<TryListenningBean> getIsBagCourses(@Query("page") int page,
                                                  @Query("size") int size);

    /**
     * The userBags version of getIsBagCourses. It adds userId and returns
     * SchoolBagRecommendListBean.
     */
    @POST("/tizireading/userBags/getIsBagCourses")
    Observable<SchoolBagRecommendListBean> getuserBagsIsBagCourses(@Query("page") int page,
                                                                   @Query("size") int size,
                                                                   @Query("userId") String userId);

    /**
     * Pages a user's entries under userBags. It is distinct from getUserCourses, whose path has
     * the same last segment but sits under /collection.
     */
    @POST("/tizireading/userBags/getUserCourses")
    Observable<SchoolBagUserReadBean> getschoolbagUserCourses(@Query("page") int page,
                                                              @Query("size") int size,
                                                              @Query("userId") String userId);

    /**
     * Pages a user's bag entries filtered by status. The keys go out in the order page, size,
     * status, userId.
     */
    @POST("/tizireading/userBags/userBagsBystatus")
    Observable<SchoolBagReadListItemBean> userBagsBystatus(@Query("page") int page,
                                                           @Query("size") int size,
                                                           @Query("status") String status,
                                                           @Query("userId") String userId);

}
