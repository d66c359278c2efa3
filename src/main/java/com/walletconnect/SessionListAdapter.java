/*
 * RecyclerView adapter for the WalletConnect sessions held in the sessions list.
 * onCreateViewHolder inflates item_wc_session and looks up its four child views by id into a
 * binding. onBindViewHolder fills the name, URL and pairing topic, loads the first icon, and sets
 * a click listener on the row root. The item count is the current list size.
 */
package com.walletconnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.walletconnect.android.Core;

import io.ixmerex.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SessionListAdapter extends RecyclerView.Adapter {
  public final Context context;
  public ArrayList<com.walletconnect.web3.wallet.client.Wallet.Model.Session> sessions;
  public ItemClickListener sessionDiffer;

  public SessionListAdapter(Context context) {
    this.context = context;
    sessions = new ArrayList<>();
  }

  public final class SessionViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ItemWcSessionBinding binding;

    public SessionViewHolder(ItemWcSessionBinding binding) {
      super(binding.root);
      this.binding = binding;
    }

  }

  @Override public final RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent,
      int viewType)
  {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_wc_session, parent, false);
    // missingId follows the lookup in progress, so a failure names the first view not found. For
    // example, if the image and name are found but the topic is not, the message names
    // tv_session_topic.
    int missingId = R.id.img_session;
    ImageView imgSession = (ImageView) CurrencyUtils.findChildViewById(R.id.img_session, view);
    if (imgSession != null) {
      missingId = R.id.tv_session_name;
      TextView tvSessionName =
          (TextView) CurrencyUtils.findChildViewById(R.id.tv_session_name, view);
      if (tvSessionName != null) {
        missingId = R.id.tv_session_topic;
        TextView tvSessionTopic =
            (TextView) CurrencyUtils.findChildViewById(R.id.tv_session_topic, view);
        if (tvSessionTopic != null) {
          missingId = R.id.tv_session_url;
          TextView tvSessionUrl =
              (TextView) CurrencyUtils.findChildViewById(R.id.tv_session_url, view);
          if (tvSessionUrl != null) {
            // The cast relies on the layout's root being a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) view;
            ItemWcSessionBinding binding = new ItemWcSessionBinding(
                root, imgSession, tvSessionName, tvSessionTopic, tvSessionUrl);
            return new SessionViewHolder(binding);
          }
        }
      }
    }
    String message = "Missing required view with ID: "
        .concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Cast before the null check. Holders come from onCreateViewHolder, so they are
    // SessionViewHolder.
    SessionViewHolder viewHolder = (SessionViewHolder) holder;
    Intrinsics.checkNotNullParameter(viewHolder, "holder");
    Object item = sessions.get(position);
    Intrinsics.checkNotNullExpressionValue(item, "sessions[position]");
    com.walletconnect.web3.wallet.client.Wallet.Model.Session session =
        (com.walletconnect.web3.wallet.client.Wallet.Model.Session) item;
    ItemWcSessionBinding binding = viewHolder.binding;

    TextView nameView = binding.tvSessionName;
    Core.Model.AppMetaData metaData = session.getMetaData();
    // With no metadata, both the name and the URL are set to null, which a TextView shows as
    // empty.
    nameView.setText(metaData != null ? metaData.getName() : null);
    String url = metaData != null ? metaData.getUrl() : null;
    binding.tvSessionUrl.setText(url);
    binding.tvSessionTopic.setText(session.getPairingTopic());
    if (metaData != null) {
      List<String> icons = metaData.getIcons();
      // Only the first icon is loaded, through Glide. With no metadata or no icons, the image view
      // is left untouched.
      if (icons != null && !icons.isEmpty()) {
        com.bumptech.glide.Glide.with(context).load(icons.get(0)).into(
                binding.imgSession);
      }
    }

    // A new listener is made on every bind, so it always refers to this position's session and
    // holder.
    AdapterClickListener listener = new AdapterClickListener(this, session, viewHolder, 1);
    binding.root.setOnClickListener(listener);
  }

  @Override public final int getItemCount() {
    return sessions.size();
  }
}
