/*
 * Turns a pull-list gesture into order loading on OrderListHotel: mode 1 reloads from the first
 * page and mode 2 fetches the next page, each split by orderType 1, 2 or 3 and then by orderMode.
 * All state lives on the screen object, which holds loadMode, orderType, orderMode and six current
 * and total page pairs. Each branch either starts a request or, when nothing will be fetched,
 * shows a toast or loads local orders and calls list.onRefreshComplete itself. The request
 * branches do not call it here.
 */
package com.qualerel.train.common;

import com.qualerel.train.myWidget.pull.OnRefreshListener;
import com.qualerel.util.AppConfig;

/**
 * 酒店订单刷新列表监听器
 */
class OrderListHotelRefreshListener implements OnRefreshListener {
    /**
     * The owning screen. This listener keeps no state of its own and reads and writes every
     * counter through it.
     */
    final OrderListHotel orderListHotel;

    OrderListHotelRefreshListener(OrderListHotel orderListHotel) {
        this.orderListHotel = orderListHotel;
    }

    /**
     * Any mode other than 1 or 2 only stores loadMode. An orderType outside 1 to 3 starts nothing
     * and leaves the indicator open, except for load-more without login, which still shows its
     * toast.
     */
    @Override
    public boolean onRefresh(int mode) {
        // Saved before any request so it is already set when the reply arrives.
        orderListHotel.loadMode = mode;

        switch (mode) {
            // Mode 1 asks for page 1 but resets no current page counter here, so load-more
            // continues from whatever values the counters already hold.
            case 1:
                // Types 1 and 3 both request hotel orders by orderMode: requestHotelOrderPage
                // takes a string page, and requestHotelOrders takes an int page and a size. Type 2
                // requests group orders by a type string.
                switch (orderListHotel.orderType) {
                    case 1:
                        // Logged in, page "1" is requested from the server. Not logged in, the
                        // local list is loaded here, so the refresh indicator is closed at once.
                        if (AppConfig.loggedIn) {
                            orderListHotel.requestHotelOrderPage(
                                    orderListHotel.orderMode, "1");
                        } else {
                            orderListHotel
                                    .loadLocalHotelOrders(orderListHotel.orderMode);
                            orderListHotel.list.onRefreshComplete();
                        }
                        break;
                    case 2:
                        if (AppConfig.loggedIn) {
                            // Group orders map orderMode 0 to type "1" and anything else to "2".
                            // Without login the user is only told to log in.
                            String type = orderListHotel.orderMode == 0 ? "1"
                                    : "2";
                            orderListHotel.requestGroupOrderPage(type, "1");
                        } else {
                            orderListHotel.showToast("请先登录再查看团购订单", false);
                            orderListHotel.list.onRefreshComplete();
                        }
                        break;
                    case 3:
                        if (AppConfig.loggedIn) {
                            // Asks for page 1 with 15 per page. Page numbers are ints here but
                            // strings for types 1 and 2.
                            orderListHotel.requestHotelOrders(
                                    orderListHotel.orderMode, 1, 15, false);
                        } else {
                            // Type 3 falls back to loadLeftOrders rather than the
                            // loadLocalHotelOrders call that type 1 uses.
                            orderListHotel.loadLeftOrders(orderListHotel.orderMode);
                            orderListHotel.list.onRefreshComplete();
                        }
                        break;
                }

                break;
            case 2:

                // Paging works only when logged in. Local lists are loaded whole, so load-more
                // just reports that there is nothing more.
                if (AppConfig.loggedIn) {
                    // In every type, orderMode 0 picks the going pair and any other value picks
                    // the finished pair.
                    switch (orderListHotel.orderType) {
                        case 1:
                            if (orderListHotel.orderMode == 0) {
                                // Each type and mode keeps its own current and total page pair,
                                // and fetching stops once current reaches total. The prefix ++
                                // raises the counter before the request, e.g. page 2 of 5 sends
                                // "3" and the counter already reads 3.
                                if (orderListHotel.goingCurrentPage < orderListHotel.goingTotalPage) {
                                    orderListHotel
                                            .requestHotelOrderPage(
                                                    orderListHotel.orderMode,
                                                    "" + ++orderListHotel.goingCurrentPage);
                                } else {
                                    // No request starts on this path, so the indicator is closed
                                    // here directly.
                                    orderListHotel.showToast("无更多酒店订单", false);
                                    orderListHotel.list.onRefreshComplete();
                                }
                            } else {
                                // Same guard and pre-increment as above, on the finished pair. If
                                // current already equals total, or total is 0, the toast is shown
                                // and no page is requested.
                                if (orderListHotel.finishedCurrentPage < orderListHotel.finishedTotalPage) {
                                    orderListHotel
                                            .requestHotelOrderPage(
                                                    orderListHotel.orderMode,
                                                    ""
                                                            + ++orderListHotel.finishedCurrentPage);
                                } else {
                                    orderListHotel.showToast("无更多酒店订单", false);
                                    orderListHotel.list.onRefreshComplete();
                                }
                            }
                            break;
                        case 2:
                            if (orderListHotel.orderMode == 0) {
                                // Group load-more hardcodes type "1" for orderMode 0 and "2"
                                // otherwise, the same mapping the refresh branch computes.
                                if (orderListHotel.groupGoingCurrentPage < orderListHotel.groupGoingTotalPage) {
                                    orderListHotel
                                            .requestGroupOrderPage(
                                                    "1",
                                                    ""
                                                            + ++orderListHotel.groupGoingCurrentPage);
                                } else {
                                    orderListHotel.showToast("无更多团购酒店订单", false);
                                    orderListHotel.list.onRefreshComplete();
                                }
                            } else {
                                // Exhausted group pages show the group message, while types 1 and
                                // 3 share the hotel message.
                                if (orderListHotel.groupFinishedCurrentPage < orderListHotel.groupFinishedTotalPage) {
                                    orderListHotel
                                            .requestGroupOrderPage(
                                                    "2",
                                                    ""
                                                            + ++orderListHotel.groupFinishedCurrentPage);
                                } else {
                                    orderListHotel.showToast("无更多团购酒店订单",
                                            false);
                                    orderListHotel.list.onRefreshComplete();
                                }
                            }
                            break;
                        case 3:
                            if (orderListHotel.orderMode == 0) {
                                // Type 3 sends the raised counter as an int. E.g. current 1 of
                                // total 3 requests page 2, and the counter then reads 2.
                                if (orderListHotel.leftGoingCurrentPage < orderListHotel.leftGoingTotalPage) {
                                    // Uses the same page size of 15 as the refresh.
                                    orderListHotel.requestHotelOrders(
                                            orderListHotel.orderMode,
                                            ++orderListHotel.leftGoingCurrentPage,
                                            15, false);
                                } else {
                                    orderListHotel.showToast("无更多酒店订单", false);
                                    orderListHotel.list.onRefreshComplete();
                                }
                            } else {
                                if (orderListHotel.leftFinishedCurrentPage < orderListHotel.leftFinishedTotalPage) {
                                    orderListHotel.requestHotelOrders(
                                            orderListHotel.orderMode,
                                            ++orderListHotel.leftFinishedCurrentPage,
                                            15, false);
                                } else {
                                    orderListHotel.showToast("无更多酒店订单", false);
                                    orderListHotel.list.onRefreshComplete();
                                }
                            }
                            break;
                    }
                } else {
                    // Without login, load-more ends here for every order type, group orders
                    // included, with the hotel message.
                    orderListHotel.showToast("无更多酒店订单", false);
                    orderListHotel.list.onRefreshComplete();
                }

                break;
        }
        // false is returned on every path, whether a request started, local orders loaded or a
        // toast was shown.
        return false;
    }
}
