/*
 * Models the event parameter screen's response: a Data object with an event ID, a menu ID and a
 * list of parameter groups, each group holding a page of selectable items. Besides the server
 * values, groups carry title and content selection flags and items carry an isSelect flag, all
 * false until set. String getters turn null into "", list getters turn null into a fresh empty
 * list, and every setter returns this so calls chain.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件详情界面(参数界面)
 */
public class EventIndexResult extends BaseResult {

    /**
     * Unlike the sibling classes there are no SerializedName annotations, so the capitalized field
     * names themselves must match keys such as Data when a parser maps by field name.
     */
    private DataBean Data;

    /**
     * Null when no Data was parsed or set; check it before reading nested values.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Chaining order matters: new EventIndexResult().setData(bean).setCode(0) compiles, but
     * setCode returns BaseResult, which has no setData, so setCode(0).setData(bean) does not.
     */
    public EventIndexResult setData(DataBean data) {
        Data = data;
        return this;
    }

    public static class DataBean {

        private String          EventId;
        private String          MenuId;
        private List<ListBean> List;

        public String getEventId() {
            if (EventId == null) {
                return "";
            } else {
                return EventId;
            }
        }

        /**
         * Stores "" for null; the getter still checks because a parser may fill the field directly
         * without this setter.
         */
        public DataBean setEventId(String eventId) {
            if (eventId == null) {
                EventId = "";
            } else {
                EventId = eventId;
            }
            return this;
        }

        public String getMenuId() {
            if (MenuId == null) {
                return "";
            } else {
                return MenuId;
            }
        }

        public DataBean setMenuId(String menuId) {
            if (menuId == null) {
                MenuId = "";
            } else {
                MenuId = menuId;
            }
            return this;
        }

        /**
         * A null field yields a new empty list that is not stored, so items added to it are lost;
         * call setList to keep a list.
         */
        public List<ListBean> getList() {
            if (List == null) {
                return new ArrayList<>();
            } else {
                return List;
            }
        }

        /**
         * Unlike the string setters, null is stored as is, and getList then hides it behind an
         * empty list.
         */
        public DataBean setList(List<ListBean> list) {
            this.List = list;
            return this;
        }

        /**
         * One parameter group: Id, Name and Type from the server, its page of items in Data, and
         * two local selection flags.
         */
        public static class ListBean {

            private String       Id;
            private String       Name;
            private ItemDataBean Data;
            private String       Type;

            /**
             * Both flags start false and change through the setters below.
             */
            private boolean isSelectTitle;
            private boolean isSelectContent;

            /**
             * Not null-guarded like the string getters; a group without Data returns null.
             */
            public ItemDataBean getData() {
                return Data;
            }

            public ListBean setData(ItemDataBean data) {
                Data = data;
                return this;
            }

            public String getId() {
                if (Id == null) {
                    return "";
                } else {
                    return Id;
                }
            }

            public ListBean setId(String id) {
                if (id == null) {
                    Id = "";
                } else {
                    Id = id;
                }
                return this;
            }

            public String getName() {
                if (Name == null) {
                    return "";
                } else {
                    return Name;
                }
            }

            public ListBean setName(String name) {
                if (name == null) {
                    Name = "";
                } else {
                    Name = name;
                }
                return this;
            }

            public String getType() {
                if (Type == null) {
                    return "";
                } else {
                    return Type;
                }
            }

            public ListBean setType(String type) {
                if (type == null) {
                    Type = "";
                } else {
                    Type = type;
                }
                return this;
            }

            public boolean getIsSelectTitle() {
                return isSelectTitle;
            }

            public ListBean setIsSelectTitle(boolean isSelectTitle) {
                this.isSelectTitle = isSelectTitle;
                return this;
            }

            public boolean getIsSelectContent() {
                return isSelectContent;
            }

            public ListBean setIsSelectContent(boolean isSelectContent) {
                this.isSelectContent = isSelectContent;
                return this;
            }

            /**
             * A page of items with CurPage, Pages, Size and Total as reported by the server, and
             * the items in List.
             */
            public static class ItemDataBean {

                private int                 CurPage;
                private List<ItemListBean> List;
                private int                 Pages;
                private int                 Size;
                private int                 Total;

                public int getCurPage() {
                    return CurPage;
                }

                public ItemDataBean setCurPage(int curPage) {
                    CurPage = curPage;
                    return this;
                }

                public int getPages() {
                    return Pages;
                }

                public ItemDataBean setPages(int pages) {
                    Pages = pages;
                    return this;
                }

                public int getSize() {
                    return Size;
                }

                public ItemDataBean setSize(int size) {
                    Size = size;
                    return this;
                }

                public int getTotal() {
                    return Total;
                }

                public ItemDataBean setTotal(int total) {
                    Total = total;
                    return this;
                }

                /**
                 * Same rule as DataBean.getList: a null list gives an unsaved empty list, so
                 * changes to it are not kept.
                 */
                public List<ItemListBean> getList() {
                    if (List == null) {
                        return new ArrayList<>();
                    } else {
                        return List;
                    }
                }

                public ItemDataBean setList(List<ItemListBean> list) {
                    List = list;
                    return this;
                }

                /**
                 * One selectable item. The same type is the element type of the devices and
                 * operators lists in EventMsgListExtBean, so a serializer that writes all fields
                 * would include isSelect along with Id and Name.
                 */
                public static class ItemListBean {
                    private boolean isSelect;
                    private String  Id;
                    private String  Name;

                    public String getId() {
                        if (Id == null) {
                            return "";
                        } else {
                            return Id;
                        }
                    }

                    /**
                     * Null becomes "", so getId never returns null, whether the field was set here
                     * or filled directly.
                     */
                    public ItemListBean setId(String id) {
                        if (id == null) {
                            Id = "";
                        } else {
                            Id = id;
                        }
                        return this;
                    }

                    public String getName() {
                        if (Name == null) {
                            return "";
                        } else {
                            return Name;
                        }
                    }

                    public ItemListBean setName(String name) {
                        if (name == null) {
                            Name = "";
                        } else {
                            Name = name;
                        }
                        return this;
                    }

                    public boolean getIsSelect() {
                        return isSelect;
                    }

                    public ItemListBean setIsSelect(boolean isSelect) {
                        this.isSelect = isSelect;
                        return this;
                    }
                }
            }
        }
    }
}
