/*
 * Binds a notification preview card to six model objects. setVariable stores each model, registers
 * it for change callbacks and sets a bit in dirtyFlags, and onFieldChange maps later property
 * changes to narrower bits. executeBindings snapshots and clears those bits, reads only the model
 * values whose bits are set, and pushes them to the views and to three included layouts. Bit
 * 0x40000 is contained in every mask that guards a view update. Extra bits above it are set only
 * inside executeBindings, from derived values such as the compact and expanded flags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.CompoundDrawableBindings;
import app.binding.LayoutBindings;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding3.TextItemBinding;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import app.notification.item.ActionItem;
import app.listeners.SettingsClickListener;
import app.lormevia.DetailSheet;
import app.lormevia.MenuClickListener;
import app.lormevia.MenuClickListener2;
import app.lormevia.MessageListViewModel;
import app.lormevia.NotificationDetailPresenter;
import app.lormevia.NotificationViewModel;
import app.model.ContentBinder;
import app.notification2.NotificationViews;
import app.stats.InsetsState;
import app.util.CoreUtils;
import com.mirotra.base.util.CrashReporter;
import com.mirotra.nq.R;
import palette.ColorScheme2;

public final class NotificationVersionBinding extends TextItemBinding {
        public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
        /**
         * Starts at -1 with every bit set, and the constructor's invalidateAll replaces it. Bits 1
         * to 64 track the six models and the header state by local field index, and 128 to 131072
         * each track one property. Bits above 0x40000 are set only during executeBindings.
         */
        public long dirtyFlags = -1L;
        public final FrameLayout container;
        public final ContentBinding includedVersion;
        public final ConstraintLayout contentLayout;
        public final ImageButton backButton;
        public final SeekPanelBinding styleMedia;
        public final DetailBinding styleMessage;
        public final FrameLayout remoteContainer;
        public final CardView cardView;
        public final TextView titleText;

        static {
            // Slot 1, the container, receives the rv_notification_version layout as binding 7.
            // Slot 5, the card view, receives the media and message style layouts as bindings 8
            // and 9.
            sIncludes.setIncludes(1, new String[]{"rv_notification_version"}, new int[]{7}, new int[]{R.layout.rv_notification_version});
            sIncludes.setIncludes(5, new String[]{"rv_notification_version_style_media", "rv_notification_version_style_message"}, new int[]{8, 9}, new int[]{R.layout.rv_notification_version_style_media, R.layout.rv_notification_version_style_message});
        }

        public NotificationVersionBinding(androidx.databinding.DataBindingComponent component, View view) {
            this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, null));
        }

        /**
         * mapBindings fills ten slots. Slots 0 to 6 are tagged views and 7 to 9 are the included
         * bindings. Each tag is cleared after the cast because it only served mapBindings. Tagging
         * the root with R.id.dataBinding lets DataBindingUtil find this binding from the view.
         */
        private NotificationVersionBinding(androidx.databinding.DataBindingComponent component, View view, Object[] os) {
            super(component, view, (CardView) os[5], (TextView) os[3]);
            cardView = (CardView) os[5];
            titleText = (TextView) os[3];
            ((FrameLayout) os[0]).setTag(null);
            container = (FrameLayout) os[1];
            container.setTag(null);
            includedVersion = (ContentBinding) os[7];
            // setContainedBinding ties a present child to this binding so that its rebinds are
            // scheduled through this one.
            if (includedVersion != null) {
                setContainedBinding(includedVersion);
            }
            contentLayout = (ConstraintLayout) os[2];
            contentLayout.setTag(null);
            backButton = (ImageButton) os[4];
            backButton.setTag(null);
            styleMedia = (SeekPanelBinding) os[8];
            if (styleMedia != null) {
                setContainedBinding(styleMedia);
            }
            styleMessage = (DetailBinding) os[9];
            if (styleMessage != null) {
                setContainedBinding(styleMessage);
            }
            remoteContainer = (FrameLayout) os[6];
            remoteContainer.setTag(null);
            ((CardView) cardView).setTag(null);
            ((TextView) titleText).setTag(null);
            view.setTag(R.id.dataBinding, this);
            // Replaces the initial -1 so the first pass binds all views and all included layouts.
            invalidateAll();
        }

        @Override
        public final boolean onFieldChange(int index, Object obj, int propertyId) {
            // index is the local field id given to updateRegistration. A true return tells
            // ViewDataBinding the change matters, and it then schedules a rebind; false leaves the
            // views unchanged.
            switch (index) {
                case 0:
                    return onChangeNotificationViewModel((NotificationViewModel) obj, propertyId);
                case 1:
                    return onChangeActionViewModel((ActionItem) obj, propertyId);
                case 2:
                    return onChangeHeaderState((InsetsState) obj, propertyId);
                case 3:
                    return onChangeConfigModel((DetailSheet) obj, propertyId);
                case 4:
                    return onChangeItem((NotificationDetailPresenter) obj, propertyId);
                case 5:
                    return onChangeContentInfoModel((ContentBinder) obj, propertyId);
                case 6:
                    return onChangeDetailViewModel((MessageListViewModel) obj, propertyId);
                default:
                    return false;
            }
        }

        /**
         * propertyId 0 means the whole object changed and sets bit 1, which every block reading
         * this model tests. Each of the four known property ids sets one narrower bit. For
         * example, property 129 sets 128, so only the isExpanded visibility step (mask 0x40081)
         * runs again. Any other property id is ignored.
         */
        private boolean onChangeNotificationViewModel(NotificationViewModel obj, int propertyId) {
            if (propertyId != 0) {
                if (propertyId == 129) {
                    synchronized (this) {
                        dirtyFlags |= 128;
                    }
                    return true;
                } else if (propertyId == 211) {
                    synchronized (this) {
                        dirtyFlags |= 256;
                    }
                    return true;
                } else if (propertyId == 147) {
                    synchronized (this) {
                        dirtyFlags |= 512;
                    }
                    return true;
                } else if (propertyId != 66) {
                    return false;
                } else {
                    synchronized (this) {
                        dirtyFlags |= 1024;
                    }
                    return true;
                }
            }
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }

        /**
         * The action item is only handed to the included layout (mask 0x40002), so only a
         * whole-object change counts.
         */
        private boolean onChangeActionViewModel(ActionItem obj, int propertyId) {
            if (propertyId != 0) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }

        /**
         * Property 327 maps to 2048, the start inset, and 96 maps to 4096, the end inset. A
         * whole-object change sets 4, which both inset masks, 0x40824 and 0x41024, contain.
         */
        private boolean onChangeHeaderState(InsetsState obj, int propertyId) {
            if (propertyId != 0) {
                if (propertyId == 327) {
                    synchronized (this) {
                        dirtyFlags |= 2048;
                    }
                    return true;
                } else if (propertyId != 96) {
                    return false;
                } else {
                    synchronized (this) {
                        dirtyFlags |= 4096;
                    }
                    return true;
                }
            }
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }

        /**
         * Property 102 feeds the expanded flag (mask 0x52018). Property 57 feeds the accent and
         * card colors (masks 0x44008 and 0x4c008). Property 145 feeds only the card color (mask
         * 0x4c008).
         */
        private boolean onChangeConfigModel(DetailSheet obj, int propertyId) {
            if (propertyId != 0) {
                if (propertyId == 102) {
                    synchronized (this) {
                        dirtyFlags |= 8192;
                    }
                    return true;
                } else if (propertyId == 57) {
                    synchronized (this) {
                        dirtyFlags |= 16384;
                    }
                    return true;
                } else if (propertyId != 145) {
                    return false;
                } else {
                    synchronized (this) {
                        dirtyFlags |= 32768;
                    }
                    return true;
                }
            }
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }

        /**
         * Property 238 refreshes the content click listener (mask 0x50010), and 247 refreshes the
         * title's header click listener (mask 0x60010).
         */
        private boolean onChangeItem(NotificationDetailPresenter obj, int propertyId) {
            if (propertyId != 0) {
                if (propertyId == 238) {
                    synchronized (this) {
                        dirtyFlags |= 65536;
                    }
                    return true;
                } else if (propertyId != 247) {
                    return false;
                } else {
                    synchronized (this) {
                        dirtyFlags |= 131072;
                    }
                    return true;
                }
            }
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }

        /**
         * Bit 32 reruns the back button margins and the handoff to the included layouts (mask
         * 0x40020). It also rereads headerState, because 0x41824 contains 0x20.
         */
        private boolean onChangeContentInfoModel(ContentBinder obj, int propertyId) {
            if (propertyId != 0) {
                if (propertyId != 137) {
                    return false;
                }
                // a change of the header state must rebind the parts that depend on it
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }

        /**
         * This model is only used for the details handoff to the included layout (mask 0x40040),
         * so only a whole-object change counts.
         */
        private boolean onChangeDetailViewModel(MessageListViewModel obj, int propertyId) {
            if (propertyId != 0) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        }

        @Override
        public final boolean setVariable(int variableId, Object variable) {
            if (285 == variableId) {
                NotificationViewModel notificationViewModel = (NotificationViewModel) variable;
                updateRegistration(0, notificationViewModel);
                secondText = notificationViewModel;
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                notifyPropertyChanged(285);
                requestRebind();
            } else if (370 == variableId) {
                ActionItem actionItem = (ActionItem) variable;
                updateRegistration(1, actionItem);
                sixthView = actionItem;
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                notifyPropertyChanged(370);
                requestRebind();
            } else if (162 == variableId) {
                DetailSheet detailSheet = (DetailSheet) variable;
                updateRegistration(3, detailSheet);
                fifthView = detailSheet;
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                notifyPropertyChanged(162);
                requestRebind();
            } else if (134 == variableId) {
                NotificationDetailPresenter notificationDetailPresenter = (NotificationDetailPresenter) variable;
                updateRegistration(4, notificationDetailPresenter);
                fourthView = notificationDetailPresenter;
                synchronized (this) {
                    dirtyFlags |= 16;
                }
                notifyPropertyChanged(134);
                requestRebind();
            } else if (371 == variableId) {
                ContentBinder contentBinder = (ContentBinder) variable;
                updateRegistration(5, contentBinder);
                firstView = contentBinder;
                synchronized (this) {
                    dirtyFlags |= 32;
                }
                notifyPropertyChanged(371);
                requestRebind();
            } else if (183 == variableId) {
                MessageListViewModel messageListViewModel = (MessageListViewModel) variable;
                updateRegistration(6, messageListViewModel);
                firstText = messageListViewModel;
                synchronized (this) {
                    dirtyFlags |= 64;
                }
                notifyPropertyChanged(183);
                requestRebind();
            } else {
                return false;
            }
            return true;
        }

        @Override
        public final void executeBindings() {
            long dirtyFlagsLocal;
            // Copying and clearing under the same lock the callbacks use means a change arriving
            // during this pass sets bits for the next pass instead of being lost.
            synchronized (this) {
                dirtyFlagsLocal = dirtyFlags;
                dirtyFlags = 0L;
            }
            NotificationViewModel notificationViewModel = (NotificationViewModel) secondText;
            ActionItem actionViewModel = (ActionItem) sixthView;
            DetailSheet configModel = (DetailSheet) fifthView;
            NotificationDetailPresenter notificationDetailPresenter = (NotificationDetailPresenter) fourthView;
            ContentBinder contentBinder = (ContentBinder) firstView;
            MessageListViewModel messageListViewModel = (MessageListViewModel) firstText;
            MenuClickListener2 fallbackListener = null;
            int drawableTint = 0;
            boolean configExpanded = false;
            boolean isCompact;
            boolean isExpanded;
            boolean hasRemoteView;
            boolean isCollapsed;
            float horizontalMargin;
            RemoteViews remoteView;
            boolean hasBigView;
            SettingsClickListener collapseTrigger;
            // Every read from the notification model happens here, each under its own mask. Values
            // whose bits are clean keep their defaults. The view steps below test the same masks,
            // so those defaults are never applied.
            if ((0x407a1L & dirtyFlagsLocal) != 0L) {
                if ((dirtyFlagsLocal & 0x40201L) != 0L && notificationViewModel != null) {
                    hasBigView = notificationViewModel.hasBigView;
                } else {
                    hasBigView = false;
                }
                long bigViewDirty = dirtyFlagsLocal & 0x40421L;
                if (bigViewDirty != 0L) {
                    NotificationViews bigViewInfo;
                    if (notificationViewModel != null) {
                        bigViewInfo = notificationViewModel.bigViewInfo;
                    } else {
                        bigViewInfo = null;
                    }
                    if ((dirtyFlagsLocal & 0x40401L) != 0L) {
                        hasRemoteView = bigViewInfo != null;
                        if (bigViewInfo != null) {
                            remoteView = bigViewInfo.views;
                        } else {
                            remoteView = null;
                        }
                    } else {
                        remoteView = null;
                        hasRemoteView = false;
                    }
                    if (bigViewInfo != null) {
                        isCompact = bigViewInfo.compact;
                    } else {
                        isCompact = false;
                    }
                    // Compact sets 0x400000 and 0x1000000, otherwise 0x200000 and 0x800000 are
                    // set. 0x1000000 later allows the remote container's vertical margin.
                    if (bigViewDirty != 0L) {
                        if (isCompact) {
                            dirtyFlagsLocal = dirtyFlagsLocal | 0x400000L | 0x1000000L;
                        } else {
                            dirtyFlagsLocal = dirtyFlagsLocal | 0x200000L | 0x800000L;
                        }
                    }
                    if (isCompact) {
                        horizontalMargin = remoteContainer.getResources().getDimension(R.dimen.activity_horizontal_margin);
                    } else {
                        horizontalMargin = 0.0F;
                    }
                } else {
                    remoteView = null;
                    isCompact = false;
                    horizontalMargin = 0.0F;
                    hasRemoteView = false;
                }
                if ((dirtyFlagsLocal & 0x40081L) != 0L) {
                    if (notificationViewModel != null) {
                        isExpanded = notificationViewModel.isExpanded;
                    } else {
                        isExpanded = false;
                    }
                    isCollapsed = !isExpanded;
                } else {
                    isExpanded = false;
                    isCollapsed = false;
                }
                if ((dirtyFlagsLocal & 0x40101L) != 0L && notificationViewModel != null) {
                    collapseTrigger = notificationViewModel.collapseTrigger;
                } else {
                    collapseTrigger = null;
                }
            } else {
                remoteView = null;
                collapseTrigger = null;
                isCompact = false;
                hasBigView = false;
                horizontalMargin = 0.0F;
                isExpanded = false;
                hasRemoteView = false;
                isCollapsed = false;
            }
            int cardColor;
            // Reads the config sheet's colors for the card and title icon, and its expanded flag,
            // which decides the container's click listener.
            if ((dirtyFlagsLocal & 0x5e018L) != 0L) {
                int accentColor;
                if ((dirtyFlagsLocal & 0x4c008L) != 0L) {
                    boolean isLightText;
                    ColorScheme2 theme;
                    if (configModel != null) {
                        theme = configModel.themeState;
                        isLightText = configModel.isLightText;
                    } else {
                        theme = null;
                        isLightText = false;
                    }
                    if ((dirtyFlagsLocal & 0x44008L) != 0L && theme != null) {
                        accentColor = theme.accentColor;
                    } else {
                        accentColor = 0;
                    }
                    // Three cases pick the card color. With no theme, it is the primary text color
                    // resource chosen by isLightText. With a theme, it is cardColor when
                    // isLightText equals the night-mode state, otherwise inverseCardColor.
                    // Example: light text in night mode gives cardColor, and light text in day
                    // mode gives inverseCardColor. With no config model the color is 0.
                    if (configModel != null) {
                        if (theme == null) {
                            cardColor = ContextCompat.getColor(configModel.context,
                                    isLightText ? R.color.black_primary_text : R.color.white_primary_text);
                        } else if (isLightText == CoreUtils.isNightMode(configModel.context)) {
                            cardColor = theme.cardColor;
                        } else {
                            cardColor = theme.inverseCardColor;
                        }
                    } else {
                        cardColor = 0;
                    }
                } else {
                    accentColor = 0;
                    cardColor = 0;
                }
                long expandDirty = dirtyFlagsLocal & 0x52018L;
                // Reading the expanded flag sets one derived bit: 0x100000 when expanded, 0x80000
                // when not. 0x80000 makes the content click listener load below even when its own
                // bits are clean.
                if (expandDirty != 0L) {
                    if (configModel != null) {
                        configExpanded = configModel.isExpanded;
                    }
                    if (expandDirty != 0L) {
                        if (configExpanded) {
                            dirtyFlagsLocal |= 0x100000L;
                        } else {
                            dirtyFlagsLocal |= 0x80000L;
                        }
                    }
                }
                drawableTint = accentColor;
            } else {
                cardColor = 0;
            }
            View.OnClickListener headerClickListener;
            MenuClickListener2 contentClickListener;
            // Each presenter listener is read only when its own property bit, the presenter bit 16
            // or the full-rebind bit is set.
            if ((dirtyFlagsLocal & 0x70010L) != 0L) {
                if ((dirtyFlagsLocal & 0x50010L) != 0L && notificationDetailPresenter != null) {
                    contentClickListener = notificationDetailPresenter.contentClickListener;
                } else {
                    contentClickListener = null;
                }
                if ((dirtyFlagsLocal & 0x60010L) != 0L && notificationDetailPresenter != null) {
                    headerClickListener = notificationDetailPresenter.headerClickListener;
                } else {
                    headerClickListener = null;
                }
            } else {
                headerClickListener = null;
                contentClickListener = null;
            }
            float startInset;
            float backButtonStartMargin;
            float backButtonEndMargin;
            float endInset;
            if ((dirtyFlagsLocal & 0x41824L) != 0L) {
                InsetsState headerState;
                if (contentBinder != null) {
                    headerState = contentBinder.headerState;
                } else {
                    headerState = null;
                }
                // Moves the header-state observer to the binder's current headerState, or drops it
                // when null, so later inset changes arrive as field index 2.
                updateRegistration(2, headerState);
                if ((dirtyFlagsLocal & 0x41024L) != 0L && headerState != null) {
                    endInset = headerState.endInset;
                } else {
                    endInset = 0.0F;
                }
                if ((dirtyFlagsLocal & 0x40824L) != 0L && headerState != null) {
                    startInset = headerState.startInset;
                } else {
                    startInset = 0.0F;
                }
                if ((dirtyFlagsLocal & 0x40020L) != 0L) {
                    float smallOffset;
                    float largeOffset;
                    if (contentBinder != null) {
                        smallOffset = contentBinder.dpToPx(2.0F);
                        largeOffset = contentBinder.dpToPx(10.0F);
                    } else {
                        largeOffset = 0.0F;
                        smallOffset = 0.0F;
                    }
                    // Both margins are twice activity_horizontal_margin plus an offset. Example:
                    // with a margin of 16 and dpToPx returning 4 and 20, start is 36 and end is
                    // 52. Without a content binder both offsets are 0.
                    backButtonStartMargin = backButton.getResources().getDimension(R.dimen.activity_horizontal_margin) * 2.0F + smallOffset;
                    backButtonEndMargin = backButton.getResources().getDimension(R.dimen.activity_horizontal_margin) * 2.0F + largeOffset;
                } else {
                    backButtonEndMargin = 0.0F;
                    backButtonStartMargin = 0.0F;
                }
            } else {
                endInset = 0.0F;
                startInset = 0.0F;
                backButtonEndMargin = 0.0F;
                backButtonStartMargin = 0.0F;
            }
            long detailDirty = dirtyFlagsLocal & 0x40040L;
            if ((dirtyFlagsLocal & 0x80000L) != 0L && notificationDetailPresenter != null) {
                contentClickListener = notificationDetailPresenter.contentClickListener;
            }
            float verticalMargin;
            if ((dirtyFlagsLocal & 0x1000000L) != 0L && contentBinder != null) {
                verticalMargin = contentBinder.dpToPx(8.0F);
            } else {
                verticalMargin = 0.0F;
            }
            long containerDirty = dirtyFlagsLocal & 0x52018L;
            // the collapsed container only opens the content while the sheet is not expanded
            MenuClickListener2 containerClickListener = containerDirty != 0L && !configExpanded ? contentClickListener : fallbackListener;
            long remoteMarginDirty = dirtyFlagsLocal & 0x40421L;
            // The vertical margin survives only when the remote-margin bits are dirty, the info is
            // compact and 0x1000000 was set. Example: compact gives dpToPx(8) above and below with
            // activity_horizontal_margin at the sides; non-compact gives 0 on all four.
            if (remoteMarginDirty == 0L || !isCompact) {
                verticalMargin = 0.0F;
            }
            // The collapsed container and the expanded content layout receive opposite flags from
            // isExpanded.
            if ((dirtyFlagsLocal & 0x40081L) != 0L) {
                LayoutBindings.setVisible(container, isCollapsed);
                LayoutBindings.setVisible(contentLayout, isExpanded);
            }
            // When the sheet is expanded, the container's listener becomes null, since
            // fallbackListener is never assigned.
            if (containerDirty != 0L) {
                container.setOnClickListener(containerClickListener);
            }
            // The same content binder goes to all three included layouts. The back button margins
            // are applied here because they come from that binder.
            if ((dirtyFlagsLocal & 0x40020L) != 0L) {
                includedVersion.setItem(contentBinder);
                LayoutBindings.setMargins(backButton, null, null, backButtonStartMargin, backButtonEndMargin, null, null);
                styleMedia.setViewModel(contentBinder);
                styleMessage.setItem(contentBinder);
            }
            if ((0x40008L & dirtyFlagsLocal) != 0L) {
                includedVersion.setHeader(configModel);
                styleMedia.setConfig(configModel);
                styleMessage.setTopModel(configModel);
            }
            if ((0x40002L & dirtyFlagsLocal) != 0L) {
                includedVersion.setSettings(actionViewModel);
            }
            if (detailDirty != 0L) {
                includedVersion.setDetails(messageListViewModel);
            }
            if ((0x40010L & dirtyFlagsLocal) != 0L) {
                includedVersion.setStatus(notificationDetailPresenter);
                styleMedia.setStatus(notificationDetailPresenter);
            }
            if ((0x40001L & dirtyFlagsLocal) != 0L) {
                includedVersion.setFooter(notificationViewModel);
                styleMedia.setHelper(notificationViewModel);
                styleMessage.setBottomModel(notificationViewModel);
            }
            if ((dirtyFlagsLocal & 0x50010L) != 0L) {
                contentLayout.setOnClickListener(contentClickListener);
            }
            if ((dirtyFlagsLocal & 0x40824L) != 0L) {
                ViewBindingAdapter.setPaddingStart(contentLayout, startInset);
            }
            if ((dirtyFlagsLocal & 0x41024L) != 0L) {
                ViewBindingAdapter.setPaddingEnd(contentLayout, endInset);
            }
            if ((0x40000L & dirtyFlagsLocal) != 0L) {
                View view = backButton;
                androidx.appcompat.widget.f1_2.a(view, view.getResources().getString(R.string.btn_back));
            }
            if ((0x40101L & dirtyFlagsLocal) != 0L) {
                backButton.setOnClickListener(collapseTrigger);
            }
            if ((dirtyFlagsLocal & 0x40201L) != 0L) {
                LayoutBindings.setVisible(backButton, hasBigView);
            }
            // Clearing the old remote content before each apply keeps views from piling up. If
            // RemoteViews.apply throws, the error goes to CrashReporter and the container stays
            // empty instead of the bind failing.
            if ((dirtyFlagsLocal & 0x40401L) != 0L) {
                LayoutBindings.setVisible(remoteContainer, hasRemoteView);
                FrameLayout layout = remoteContainer;
                layout.removeAllViews();
                if (remoteView != null) {
                    try {
                        layout.addView(remoteView.apply(layout.getContext().getApplicationContext(), layout));
                    } catch (Exception e) {
                        CrashReporter.reportError(e);
                    }
                }
            }
            // The first two margin arguments take the vertical value and the next two take the
            // horizontal value.
            if (remoteMarginDirty != 0L) {
                LayoutBindings.setMargins(remoteContainer, verticalMargin, verticalMargin, horizontalMargin, horizontalMargin, null, null);
            }
            if ((dirtyFlagsLocal & 0x4c008L) != 0L) {
                ((CardView) cardView).setCardBackgroundColor(cardColor);
            }
            if ((dirtyFlagsLocal & 0x60010L) != 0L) {
                ((TextView) titleText).setOnClickListener(headerClickListener);
            }
            // Redrawn on a theme change or a full rebind. The icon is tinted with the accent
            // color, which is 0 when there is no theme.
            if ((dirtyFlagsLocal & 0x44008L) != 0L) {
                CompoundDrawableBindings.setCompoundDrawables((TextView) titleText, drawableTint, null, null,
                        AppCompatResources.getDrawable(((TextView) titleText).getContext(), R.drawable.ic_help_outline_16), null);
            }
            // Children run only after all of their variables were set above, and each binds only
            // what its own dirty bits cover.
            executeBindingsOn(includedVersion);
            executeBindingsOn(styleMedia);
            executeBindingsOn(styleMessage);
        }

        @Override
        public final boolean hasPendingBindings() {
            // Pending work exists if this binding or any of the three included bindings has dirty
            // bits. Only this binding's own check is made under the lock.
            synchronized (this) {
                if (dirtyFlags != 0L) {
                    return true;
                }
            }
            if (includedVersion.hasPendingBindings()) {
                return true;
            }
            if (styleMedia.hasPendingBindings()) {
                return true;
            }
            if (styleMessage.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public final void invalidateAll() {
            // 0x40000 marks a full rebind
            synchronized (this) {
                dirtyFlags = 262144L;
            }
            // Children are invalidated too, so a full rebind also refreshes every included layout
            // before the single rebind request.
            includedVersion.invalidateAll();
            styleMedia.invalidateAll();
            styleMessage.invalidateAll();
            requestRebind();
        }
    }
