/*
 * Shows records held in seven parallel string lists as rows of a list view, where index i of each
 * list belongs to the same row. getView inflates a row layout and caches its TextViews in a Holder
 * stored as the view's tag, so recycled rows skip the lookups. The extra getters let a click
 * handler read single fields of a row by position.
 */
package com.dortavia.cekpajakmobilmotorjalak;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SQLiteListAdapter extends BaseAdapter {

	public class Holder
	{
		TextView textviewid,textviewno_resi,textviewnama_pengirim,textviewnama_penerima,textviewtanggal_kirim,textviewstatus,textviewkurir;
	}

	/**
	 * The lists are kept by reference, so changes the caller makes show up after the list is
	 * redrawn.
	 */
	ArrayList<String> id,no_resi,nama_pengirim,nama_penerima,tanggal_kirim,status,kurir;
	Context context;
	public SQLiteListAdapter(Context c,ArrayList<String> arr_id,ArrayList<String> arr_no_resi,ArrayList<String> arr_nama_pengirim,ArrayList<String> arr_nama_penerima,
			ArrayList<String> arr_tanggal_kirim,ArrayList<String> arr_status,ArrayList<String> arr_kurir)
	{
		context=c;
		id=arr_id;
		no_resi=arr_no_resi;
		nama_pengirim=arr_nama_pengirim;
		nama_penerima=arr_nama_penerima;
		tanggal_kirim=arr_tanggal_kirim;
		status=arr_status;
		kurir=arr_kurir;
	
	}
	@Override
	public int getCount() {
		// The row count comes from id alone, so every other list must be at least this long or
		// getView throws IndexOutOfBoundsException.
		return id.size();
	}

	@Override
	public String getItem(int position) {
		return id.get(position);
	}
	
	public String getNoResi(int position)
	{
		return no_resi.get(position);
	}
	
	public String getWarna(int position)
	{
		// The plate colour is saved in the nama_pengirim column.
		return nama_pengirim.get(position);
	}
	
	public String getArea(int position)
	{
		// The area is read from the kurir column.
		return kurir.get(position);
	}


	
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers needing the record id should use getItem instead.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A null convertView means no row is free for reuse, so a fresh layout is inflated and its
		// views are looked up once.
		if(convertView==null)
		{
			LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=inflater.inflate(R.layout.listviewdatalayoutnew, null);
			holder=new Holder();

			holder.textviewid=convertView.findViewById(R.id.textViewID);
			holder.textviewno_resi=convertView.findViewById(R.id.textViewNORESI);
			holder.textviewnama_pengirim=convertView.findViewById(R.id.textViewNAMA_PENGIRIM);
			holder.textviewnama_penerima=convertView.findViewById(R.id.textViewNAMA_PENERIMA);
			holder.textviewtanggal_kirim=convertView.findViewById(R.id.textViewTANGGAL_KIRIM);
			holder.textviewstatus=convertView.findViewById(R.id.textViewSTATUS);
			holder.textviewkurir=convertView.findViewById(R.id.textViewKURIR);
					
			convertView.setTag(holder);	
		}
		else{
			holder=(Holder) convertView.getTag();
		}
		
		// Every field is set on each call, since a recycled view still shows the text of the row
		// it last displayed.
		holder.textviewid.setText(id.get(position));
		
		holder.textviewno_resi.setText(no_resi.get(position));
		holder.textviewnama_pengirim.setText(nama_pengirim.get(position));
		holder.textviewnama_penerima.setText(nama_penerima.get(position));
	
		holder.textviewtanggal_kirim.setText(tanggal_kirim.get(position));
		holder.textviewstatus.setText(status.get(position));
		holder.textviewkurir.setText(kurir.get(position));
		return convertView;
	}
	

}
