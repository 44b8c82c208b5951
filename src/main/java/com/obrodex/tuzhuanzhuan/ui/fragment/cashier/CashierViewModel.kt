/*
 * Drives a membership purchase from a cashier screen. startPay checks that the WeChat app is
 * present when WeChat is selected and that the user is logged in, then requestPay asks the
 * repository for an order and hands it to Alipay or WeChat according to payWay. Alipay results
 * become pay-result events on LiveEventBus. The observer registered in init receives those events,
 * records an analytics payment event and, on success, reloads the user so paySuccessLive can
 * report true. The vipPackage and isPage fields link the two halves: startPay writes them before
 * the order is made, and the observer reads them when the result arrives.
 */
package com.obrodex.tuzhuanzhuan.ui.fragment.cashier

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alipay.sdk.app.PayTask
import com.solnero.sensors.SensorsTrackerFactory
import com.solnero.sensors.bean.HdCurrency
import com.solnero.sensors.bean.HdEvent
import com.solnero.sensors.bean.HdOrder
import com.solnero.sensors.bean.HdPaidPlatform
import com.solnero.sensors.bean.HdPayment
import com.solnero.sensors.bean.HdPaymentResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obrodex.frame.base.BaseViewModel
import com.obrodex.tuzhuanzhuan.Router
import com.obrodex.tuzhuanzhuan.SensorsHelper
import com.obrodex.tuzhuanzhuan.StringConstants
import com.obrodex.tuzhuanzhuan.UserApi
import com.obrodex.tuzhuanzhuan.getContext
import com.obrodex.tuzhuanzhuan.observeEvent
import com.obrodex.tuzhuanzhuan.showToastMessage
import com.obrodex.tuzhuanzhuan.withIoContext
import com.obrodex.tuzhuanzhuan.global.PackageForever
import com.obrodex.tuzhuanzhuan.global.VipPackage
import com.obrodex.tuzhuanzhuan.model.bean.RCEvent
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.model.bean.RCPayResult
import com.obrodex.tuzhuanzhuan.model.bean.RCPayStatus
import com.obrodex.tuzhuanzhuan.model.bean.RCPayTypeBean
import com.obrodex.tuzhuanzhuan.model.bean.RCPayWay
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.launch

/**
 * Holds the context for the view model's life. It is cast to LifecycleOwner in init and to
 * Activity for Alipay, so it must be an activity that is also a lifecycle owner, or those casts
 * throw ClassCastException.
 */
@SuppressLint("StaticFieldLeak")
class CashierViewModel(
    private var context: Context,
    private var userRepository: UserApi,
    private var user: RCLiveUser
) : BaseViewModel() {
    /**
     * Set to true only after a successful payment's user refresh in pay; it is never set to false
     * here.
     */
    private val paySuccess: MutableLiveData<Boolean> = MutableLiveData()
    val paySuccessLive: LiveData<Boolean> = paySuccess

    private val payWay: MutableLiveData<RCPayWay> = MutableLiveData()
    val payWayLive: LiveData<RCPayWay> = payWay

    /**
     * Last values passed to startPay. They start as page cashier and PackageForever, so a result
     * event arriving before any startPay is tracked with these defaults.
     */
    private var isPage = true
    private var vipPackage: VipPackage = PackageForever

    init {
        // WeChat is the preselected way; startPay's install check runs only for this value.
        payWay.value = RCPayWay.WECHAT
        // Observation is bound to the context's lifecycle, so results posted by aliPay or by any
        // other poster of KEY_PAY_RESULT reach this block while that lifecycle is active.
        LiveEventBus
            .get(RCEvent.KEY_PAY_RESULT, RCEvent.EventPayResult::class.java)
            .observeEvent(context as LifecycleOwner) {
                // 支付订单号，套餐id，收银台名称，收银台页面，套餐名，金额，支付结果，支付渠道，coupon_title
                var orderno=it.orderId
                var packageType=vipPackage.id.toString()
                var cashierName = StringConstants.first
                var showType=if(isPage) "页面收银台"  else  "弹窗收银台"
                // Package id 832 maps to "2年", 833 to "一个月", and every other id to "永久".
                var proName = if(vipPackage.id==832) "2年" else
                    if(vipPackage.id==833)  "一个月"  else  "永久"

                // Only the permanent name gets the amount appended, e.g. amount 198 gives "永久198",
                // which tells permanent packages of different prices apart.
                if(proName=="永久"){
                    proName+=vipPackage.amount.toInt()
                }
                var cny= vipPackage.amount//传递 元
                var payresult= if(it.status==RCPayStatus.SUCCESS)  HdPaymentResult.Success  else  HdPaymentResult.Fail
                var channel= if(it.payWay.value==RCPayWay.WECHAT.value)  HdPaidPlatform.WeChatPay else HdPaidPlatform.Alipay
                // The title is null when StringConstants.first is empty, otherwise it is
                // StringConstants.third; the builder below sets hd_subitem only when it is
                // non-empty.
                var couponTitle=if(TextUtils.isEmpty(StringConstants.first)) null else  StringConstants.third

                var mCurrency= HdCurrency.CNY
                Log.v("orderRain"," trackPayment  orderno:"+orderno+"  packageType:"+packageType+"   cny"+mCurrency+
                        "   originalPrice"+cny+"  hd_result:"+payresult+"  hd_paid_platform:"+channel+" paidPrince"+cny)
                // Tracking failures are caught and printed so they cannot stop the status handling
                // that follows.
                try {
                    SensorsTrackerFactory.getSensorsTracker().trackPayment(HdPayment().apply {
                        hd_order_id= orderno
                        hd_sku= proName
                        hd_suit_id= packageType
                        hd_currency= mCurrency
                        hd_paid_platform= channel
                        hd_original_amount=cny
                        hd_paid_amount=cny
                        hd_result= payresult
                        hd_cashier_name = cashierName
                        hd_cashier_title = showType

                        if (!TextUtils.isEmpty(couponTitle)) {
                            hd_subitem = couponTitle
                        }
                    }, SensorsHelper.instance.buildContext(HdEvent.Payment))
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                // Only a success refreshes the user; cancel and fail statuses go to showError with
                // the status message.
                when (it.status) {
                    RCPayStatus.SUCCESS -> {
                        viewModelScope.launch {
                            pay(it.orderId)
                        }
                    }
                    else -> showError(it.status.message)
                }

            }
    }

    fun startPay(vipPackage: VipPackage, isPage: Boolean) {
        // This check runs before the login check, so a missing WeChat app shows a toast and
        // returns even for logged-out users.
        if (payWay.value == RCPayWay.WECHAT) {
            // WeChat Pay needs the WeChat app to be installed
            val packageManager = getContext().packageManager
            var installed = false
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, which
                // leaves installed false.
                if (packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_GIDS) != null) {
                    installed = true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            if (!installed) {
                showToastMessage("没有安装微信")
                return
            }
        }
        if (!user.value.isLogin()) {
            Router.build("/app/login").navigation(context)
            return
        }
        // Stored before launching so the result observer can describe the same package and cashier
        // type when the payment event arrives.
        this.vipPackage = vipPackage
        this.isPage = isPage
        viewModelScope.launch {
            requestPay(vipPackage, isPage)
        }
    }

    fun setPayWay(payWay: RCPayWay) {
        this.payWay.value = payWay
    }

    /**
     * Reloads user info by order number, replaces the shared user value and then signals
     * paySuccess, in that order.
     */
    private suspend fun pay(orderNo: String) {
        call(isLoading = true) {
            userRepository.getUserInfo(orderNo)
        }.onSuccess {

            user.value=it.userinfo
            paySuccess.value = true

        }
    }

    /**
     * Order creation reads payWayLive at call time, so a setPayWay call made between startPay and
     * this point changes the channel used.
     */
    private suspend fun requestPay(vipPackage: VipPackage, isPage: Boolean) {
        call(isLoading = true) {
            userRepository.createPayOrder(
                vipPackage.amount,
                vipPackage.id,
                payWayLive.value!!,
                vipPackage.payPack
            )
        }.onSuccess {
            var orderno = it.orderno
            var packageType = vipPackage.id.toString()
            var cashierName = StringConstants.first
            var showType = if (isPage) "页面收银台" else "弹窗收银台"
            // Same naming as in the result observer, so order and payment events carry matching
            // sku values.
            var proName = if (vipPackage.id == 832) "2年" else
                if (vipPackage.id == 833) "一个月" else "永久"

            if (proName == "永久") {
                proName += vipPackage.amount.toInt()
            }
            var cny = vipPackage.amount
            var couponTitle=if(TextUtils.isEmpty(StringConstants.first)) null else  StringConstants.third

            var mCurrency= HdCurrency.CNY

            Log.v("orderRain","trackOrder   orderno:"+orderno+"  packageType:"+packageType+"   cny"+mCurrency+"   originalPrice"+cny+"   paidPrince"+cny)

            try {
                SensorsTrackerFactory.getSensorsTracker().trackOrder(HdOrder().apply {
                    hd_sku= proName
                    hd_order_id= orderno
                    hd_suit_id= packageType
                    hd_currency= mCurrency
                    hd_original_amount=cny
                    hd_paid_amount=cny
                    hd_cashier_name = cashierName
                    hd_cashier_title = showType

                    if (!TextUtils.isEmpty(couponTitle)) {
                        hd_subitem = couponTitle
                    }
                }, SensorsHelper.instance.buildContext(HdEvent.Order))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The channel is read again after the order returns; any value other than ALI or
            // WECHAT creates an order without opening a payment.
            when (payWayLive.value) {
                RCPayWay.ALI -> viewModelScope.launch { aliPay(it) }
                RCPayWay.WECHAT -> viewModelScope.launch { wxPay(it) }
                else -> {
                }
            }
        }
    }

    private suspend fun aliPay(bean: RCPayTypeBean) {
        call {
            withIoContext {
                // payV2 waits for the Alipay flow to return, so it runs in the IO context rather
                // than on the main thread.
                val alipay = PayTask(context as Activity).payV2(bean.paygateway, true)
                RCPayResult(alipay)
            }
        }.onSuccess {
            val orderNo = bean.orderno
            // Result status "9000" is posted as success, "6001" as cancel and anything else as
            // fail, all keyed by the order number from the created order.
            when (it.resultStatus) {
                "9000" -> {
                    LiveEventBus
                        .get<RCEvent.EventPayResult>(RCEvent.KEY_PAY_RESULT)
                        .post(RCEvent.EventPayResult(orderNo, RCPayWay.ALI, RCPayStatus.SUCCESS))
                }
                "6001" -> {
                    LiveEventBus
                        .get<RCEvent.EventPayResult>(RCEvent.KEY_PAY_RESULT)
                        .post(RCEvent.EventPayResult(orderNo, RCPayWay.ALI, RCPayStatus.CANCEL))
                }
                else -> {
                    LiveEventBus
                        .get<RCEvent.EventPayResult>(RCEvent.KEY_PAY_RESULT)
                        .post(RCEvent.EventPayResult(orderNo, RCPayWay.ALI, RCPayStatus.FAIL))
                }
            }
        }
    }

    private suspend fun wxPay(bean: RCPayTypeBean) {
        // Only sends the request to the WeChat app; no result is posted from here.
        call(isLoading = true) {
            val wxPayApi = bean.payappurl
            val api = WXAPIFactory.createWXAPI(context, wxPayApi.appid)
            val request = PayReq()
            request.appId = wxPayApi.appid
            request.partnerId = wxPayApi.partnerid
            request.prepayId = wxPayApi.prepayid
            request.nonceStr = wxPayApi.noncestr
            request.timeStamp = wxPayApi.timestamp
            request.packageValue = wxPayApi.`package`
            request.sign = wxPayApi.sign
            // extData carries the order number along with the request to WeChat.
            request.extData = bean.orderno
            api.sendReq(request)
        }
    }
}
